/*
 * Declares one callback that receives the mouse event of a click.
 */
package cydeBex;

import java.awt.event.MouseEvent;

public interface Clickable{
    void clicked(MouseEvent e);
}
