package cydeBex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse clicks on to a Clickable
 */
public class ClickListener extends MouseAdapter{
    private Clickable target;
    
    public ClickListener(Clickable target){
        this.target = target;
    }
    
    public void mouseClicked(MouseEvent e){
        target.clicked(e);
    }
}
