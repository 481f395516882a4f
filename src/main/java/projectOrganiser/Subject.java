/*
 * Holds one subject's name, colour and shown flag as a serializable object; PO_Manager keeps these
 * in a list and finds them by name, and a project refers to its subject only by that name.
 */
package projectOrganiser;

import java.awt.Color;
import java.io.Serializable;

/**
 * A named, coloured group of projects that can be shown or hidden.
 */
public class Subject implements Serializable{
    private static final long serialVersionUID = 1L;
    
    private String name = "";
    private Color colour = Color.WHITE;
    private boolean visible = true;
    
    public String getName(){
        return name;
    }
    
    public void setName(String name){
        this.name = name;
    }
    
    public Color getColour(){
        return colour;
    }
    
    public void setColour(Color colour){
        this.colour = colour;
    }
    
    public boolean getVisible(){
        return visible;
    }
    
    public void setVisible(boolean visible){
        this.visible = visible;
    }
}
