package cydeBex;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.TextArea;

import javax.swing.JFrame;

/**
 * This class creates a debug window, which shows the stack trace generated
 * form an exception
 */
public class DebugWindow extends JFrame{
    private TextArea ta;
    
    /**
     * Creates the debug window, based on the supplied exception
     */
    public DebugWindow(Exception e){
        String text = "";
        StackTraceElement[] stack = e.getStackTrace();
        
        // If the exception has no message, the first line reads "null", as string concatenation
        // gives.
        text = e.getMessage() + "\n";
        
        for(int i = 0; i < stack.length; i++)
            text += stack[i].toString() + "\n";
            
        // TextArea takes rows then columns, so this is 80 rows of 4 columns; pack() below sizes
        // the frame from it, replacing the 200x150 set later.
        ta = new TextArea(80, 4);
        ta.setText(text);
        
        getContentPane().setLayout(new GridLayout(1, 1));
        getContentPane().add(ta);
        // Only this window is closed; the program keeps running.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setSize(new Dimension(200, 150));
        pack();
        this.setVisible(true);
    }
}
