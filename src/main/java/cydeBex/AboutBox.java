/*
 * Shows a small read-only window of four stacked labels giving the program's title, version and
 * credits. Creating an instance is enough to display it, because the constructor sizes, packs and
 * shows the frame itself.
 */
package cydeBex;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;

import javax.swing.BoxLayout;
import javax.swing.JFrame;

public class AboutBox extends JFrame{
    private Label lblTitle;
    private Label lblVersion;
    private Label lblAuthor;
    private Label lblWeb;
    
    public AboutBox(){
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setSize(new Dimension(300, 150));
        // A BoxLayout on the Y axis stacks the labels from top to bottom in the order they are
        // added below.
        getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));
        this.setTitle("About");
        
        final Font largeFont = new Font(Font.SANS_SERIF, Font.PLAIN, 18);
        lblTitle = new Label("Project Organiser Java");
        lblTitle.setFont(largeFont);
        
        lblVersion = new Label();
        lblVersion.setText("Engine version 1.01. Interface version 1.1");
        
        lblAuthor = new Label("By Jordan Blake");
        lblWeb = new Label("Latest version available at www.projorg.example");
        
        getContentPane().add(lblTitle);
        getContentPane().add(lblVersion);
        getContentPane().add(lblAuthor);
        getContentPane().add(lblWeb);
        // pack() resizes the frame to the labels' preferred sizes, so the 300 by 150 size set
        // earlier does not last.
        pack();
        setVisible(true);
    }
}
