package cydeBex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import projectOrganiser.Project;
import projectOrganiser.Subject;

/**
 * Displays a project and its description on screen
 */
public class ProjectGUI extends JPanel implements Clickable{
    
    /**
     * Matches ButtonBar.PREF_WIDTH, so the project rows and the button bar share one width.
     */
    public static final int PREF_WIDTH = 276;
    public static final int PREF_HEIGHT = 27;
    
    //First set of constants is for small text rendering
    private static final String SML_FONT_NAME = "Arial";
    private static final int SML_FONT_STYLE = Font.PLAIN;
    private static final int SML_FONT_SIZE = 13;
    
    //Second set for large text
    private static final String LG_FONT_NAME = "Arial";
    private static final int LG_FONT_STYLE = Font.PLAIN;
    private static final int LG_FONT_SIZE = 20;
    
    //Baselines are relative the bottom of the panel
    //And are related to FONT_SIZES
    private static final int SML_FONT_BASELINE = 9;
    private static final int LG_FONT_BASELINE = 5;
    
    /**
     * The subject name ends at SUBJECT_TEXT_WIDTH + LEFT_INDENT, which is x 181.
     */
    private static final int SUBJECT_TEXT_WIDTH = 179;
    
    //Indents are in pixels
    private static final int LEFT_INDENT = 2;
    private static final int WEIGHTING_INDENT = 190;
    /**
     * The days text is right-aligned to end at this x.
     */
    private static final int DAYS_INDENT = 275;
    
    private static final int HALFTONE_VARIANCE = 25;    //If the subject name is written halftone, how
                                                        //much light/dark is the variance
    
    private PO_Window backend;  //The window is needed when editing a subject
    private Color backColor;    //Background colour
    
    private Project pr;         //This project
    
    /**
     * creates a project GUI from a project
     */
    public ProjectGUI(Project p, PO_Window backend){
        super();
        pr = p;
        this.backend = backend;
        
        //Determine colour to be used
        Subject s = backend.getBackend().findSubject(p.getSubject());
        // Projects whose subject cannot be found are drawn grey.
        if(s == null)
            backColor = Color.gray;
        else backColor = s.getColour();
        
        //Add listeners
        ClickListener cl = new ClickListener(this);
        addMouseListener(cl);
        
        this.setPreferredSize(new Dimension(PREF_WIDTH, PREF_HEIGHT));
        
    }
    
    /**
     * Displays the current project
     */
    public void paint(Graphics g){
        //Create Fonts
        Font sml = new Font(SML_FONT_NAME, SML_FONT_STYLE, SML_FONT_SIZE);
        Font lg = new Font(LG_FONT_NAME, LG_FONT_STYLE, LG_FONT_SIZE);
        Color textColor;
        Color halfTone;
        
        //Dark backgrounds get light text
        if(ColorUtil.RGBSum(backColor) < 300){
            textColor = Color.WHITE;
            halfTone = ColorUtil.ChannelAdd(backColor, HALFTONE_VARIANCE);
        }else{
            textColor = Color.BLACK;
            halfTone = ColorUtil.ChannelAdd(backColor, -HALFTONE_VARIANCE);
        }
        
        //Clear the background
        g.setColor(backColor);
        g.fillRect(0, 0, getBounds().width, getBounds().height);
        
        //Draw subject name
        g.setColor(halfTone);
        g.setFont(lg);
        FontMetrics metrics = g.getFontMetrics();
        //Subject title needs to be aligned to the right side
        g.drawString(pr.getSubject(),
                     SUBJECT_TEXT_WIDTH + LEFT_INDENT - metrics.stringWidth(pr.getSubject()),
                     getBounds().height - LG_FONT_BASELINE);
        
        //Draw project info
        g.setColor(textColor);
        g.setFont(sml);
        metrics = g.getFontMetrics();
        g.drawString(pr.getName(), LEFT_INDENT, getBounds().height - SML_FONT_BASELINE);
        g.drawString(pr.getWeightingStr(), WEIGHTING_INDENT, getBounds().height - SML_FONT_BASELINE);
        // The mode is read on every paint, so a refresh after a mode change shows the new format.
        String daysText = formatDaysToGo(pr.getDaysToGo(), backend.getDateDisplayMode());
        g.drawString(daysText,
                     DAYS_INDENT - metrics.stringWidth(daysText),
                     getBounds().height - SML_FONT_BASELINE);
    }
    
    /**
     * Called when the current project is clicked
     */
    public void clicked(MouseEvent e){
        backend.editProject(pr);
    }
    
    /**
     * Formats the number of days left into more readable gibberish
     */
    private String formatDaysToGo(int days, int formatType){
        if(days == 0)
            return "Today";
        else if(formatType == PO_Window.DATE_DISP_DAYS || Math.abs(days) < 7){
            if(Math.abs(days) > 1)  //Plural
                return Integer.toString(days) + " Days";
            else
                return Integer.toString(days) + " Day";
        }else if(formatType == PO_Window.DATE_DISP_DAYS_WEEKS)
            return Integer.toString(days / 7) + "W " + Integer.toString(days % 7) + "D";
        else{
            if(Math.abs(days / 7) > 1)  //Plural
                return Integer.toString(days / 7) + " Weeks";
            else return Integer.toString(days / 7) + " Week";
        }
    }
}
