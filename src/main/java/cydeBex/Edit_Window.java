/*
 * Opens a form for one project, filled in from the project's current fields, with every component
 * placed by absolute pixel bounds instead of a layout manager. The subject list holds the back
 * end's subject names, plus the project's own subject when no listed name matches it. Status is
 * shown as an index into a fixed list of class names. Pressing Done copies each field back into
 * the project, then has the owning window save and redraw its projects before the form is
 * disposed.
 */
package cydeBex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import projectOrganiser.Project;
import projectOrganiser.Subject;

public class Edit_Window extends JFrame{
    /**
     * The order matters: a project's status is used directly as the selected index here and is
     * stored back from it, so statuses map to 0 to 4. A stored status outside that range makes
     * setSelectedIndex throw IllegalArgumentException.
     */
    private static final String[] CLASSES =  {"Normal",
                                                  "Important",
                                                  "Urgent",
                                                  "Complete",
                                                  "Delivered"};
    /**
     * These are the cell sizes for gridAdd. Each cell is 97 by 20 pixels, and COMP_BORDER is taken
     * off each component's width and height to leave a 2-pixel gap.
     */
    private static final int COMP_WIDTH = 97;
    private static final int COMP_HEIGHT = 20;
    private static final int COMP_BORDER = 2;
    
    private Project proj;   //The current project being edited
    private PO_Window backend;
    
    private JPanel basePanel;
    
    private Label lblPName;
    private TextField txtPName;
    
    private Label lblSubject;
    private JComboBox cmbSubject;
    
    private Label lblDueDate;
    private TextField txtDueDate;
    
    private Label lblWeighting;
    private TextField txtWeighting;
    
    private Label lblClass;
    private JComboBox cmbClass;
    
    private Label lblNotes;
    private TextArea txtNotes;
    
    private JButton cmdDone;
    
    private static final int PANEL_WIDTH = 390;
    private static final int PANEL_HEIGHT = 200;
    
    /**
     * Creates a new project edit window
     */
    public Edit_Window(Project p, PO_Window backend){
        proj = p;
        this.backend = backend;
        
        setBounds(0, 0, PANEL_WIDTH + 6, PANEL_HEIGHT + 20);
        basePanel = new JPanel(null);
        basePanel.setPreferredSize(new Dimension(PANEL_WIDTH, PANEL_HEIGHT));
        basePanel.setBounds(0, 0, PANEL_WIDTH, PANEL_HEIGHT);
        
        // With a null layout, each component added below needs explicit bounds or it will not
        // appear. The content pane width set here (390) also decides how many grid columns gridAdd
        // uses.
        getContentPane().setLayout(null);
        getContentPane().setBounds(0, 0, PANEL_WIDTH, PANEL_HEIGHT);
        
        //Create all the objects
        lblPName = new Label("Project name: ", Label.RIGHT);
        lblSubject = new Label("Subject: ", Label.RIGHT);
        lblDueDate = new Label("Due date: ", Label.RIGHT);
        lblWeighting  = new Label("Weighting: ", Label.RIGHT);
        lblClass = new Label("Class: ", Label.RIGHT);
        lblNotes = new Label("Notes: ");
        
        txtPName = new TextField();
        txtPName.setText(proj.getName());
        txtDueDate = new TextField();
        txtDueDate.setText(proj.getDueDateStr());
        txtWeighting = new TextField();
        txtWeighting.setText(proj.getWeightingStr());
        txtNotes = new TextArea("", 1, 1, TextArea.SCROLLBARS_VERTICAL_ONLY);
        txtNotes.setText(proj.getNotes());
        
        cmbSubject = new JComboBox();
        fillSubjectList(cmbSubject);
        cmbClass = new JComboBox();
        for(int i = 0; i < CLASSES.length; i++)
            cmbClass.addItem(CLASSES[i]);
        cmbClass.setSelectedIndex(proj.getStatus());
        
        cmdDone = new JButton("Done");
        cmdDone.addActionListener(new DoneListener());
        
        //Add all the components
        cmbSubject.setEditable(true);
        
        //Required lines:
        //Key to heavyweight components
        //top -> bot uses cmbCombo beneath pop-ups
        cmbSubject.setLightWeightPopupEnabled(false);
        cmbClass.setLightWeightPopupEnabled(false);
        
        // Positions 0 to 9 fill rows left to right. A 390-pixel pane holds 390 / 97 = 4 columns,
        // so positions 0 to 3 fall on row 0, 4 to 7 on row 1 and 8 to 9 on row 2.
        gridAdd(lblPName, this.getContentPane(), 0);
        gridAdd(txtPName, this.getContentPane(), 1);
        gridAdd(lblSubject, this.getContentPane(), 2);
        gridAdd(cmbSubject, this.getContentPane(), 3);
        gridAdd(lblDueDate, this.getContentPane(), 4);
        gridAdd(txtDueDate, this.getContentPane(), 5);
        gridAdd(lblWeighting, this.getContentPane(), 6);
        gridAdd(txtWeighting, this.getContentPane(), 7);
        gridAdd(lblClass, this.getContentPane(), 8);
        gridAdd(cmbClass, this.getContentPane(), 9);
        
        this.getContentPane().add(lblNotes);
        this.getContentPane().add(txtNotes);
        this.getContentPane().add(cmdDone);
        
        // The notes label and text area start at y = 60 and y = 80, just under the three grid rows
        // filled above, and span the pane width.
        lblNotes.setBounds(0,
                           COMP_HEIGHT * 3,
                           this.getContentPane().getBounds().width - COMP_BORDER,
                           COMP_HEIGHT - COMP_BORDER);
        
        
        txtNotes.setBounds(0,
                           COMP_HEIGHT * 4,
                           this.getContentPane().getBounds().width - COMP_BORDER,
                           80);
        // Done is right-aligned at y = 160, which is where the notes area ends (80 + 80), so the
        // button sits directly below it.
        cmdDone.setBounds(this.getContentPane().getBounds().width - COMP_WIDTH,
                          COMP_HEIGHT * 8,
                          COMP_WIDTH,
                          COMP_HEIGHT + 6);
        
        this.setTitle("Project");
        this.setVisible(true);
    }
    
    /**
     * Used to add components to the layout manager
     * Starts from the top of the screen and moves down
     * Returns whether the component could be added or not (ie.- enough room?)
     */
    private boolean gridAdd(Component c, Container target, int position){
        // The column and row counts are whole-number divisions of the container size: a 390 by 200
        // pane gives 4 columns and 10 rows. The target must be at least 97 pixels wide, because a
        // column count of 0 would make the modulo below throw ArithmeticException.
        int contWidth = target.getBounds().width / COMP_WIDTH;
        int contHeight = target.getBounds().height / COMP_HEIGHT;
        
        //Init number of rows and cols that will have been filled
        int row = position / contWidth;
        // For example, position 6 with 4 columns gives row 1, col 2, which places the component at
        // x = 194, y = 20.
        int col = position % contWidth;
        
        // The component is added and positioned whether or not it fits, so the return value only
        // reports the overflow. The constructor ignores that value.
        target.add(c);
        c.setBounds(col * COMP_WIDTH, row * COMP_HEIGHT, COMP_WIDTH - COMP_BORDER, COMP_HEIGHT - COMP_BORDER);
        
        //Check bounds
        if(row > contHeight)
            return false;
        return true;
    }
    
    /**
     * Filles a JComboBox with the current list of subjects
     */
    private void fillSubjectList(JComboBox target){
        // Walks the back end's subjects in iterator order, adding each name and selecting the one
        // equal to the project's subject.
        Iterator i = backend.getBackend().getSubjectsIterator();
        Subject curSubject;
        String curName;
        boolean foundSubject = false;
        
        while(i.hasNext()){
            curSubject = (Subject)i.next();
            curName = curSubject.getName();
            // Subjects with an empty name are left out of the list.
            if(curName.length() > 0){
                target.addItem(curName);
                if(proj.getSubject().equals(curName)){
                    foundSubject = true;
                    target.setSelectedItem(curName);
                }
            }
        }
        
        // When nothing matched, the project's subject is appended and selected so the form still
        // shows its current value. This includes an empty subject, because empty names were
        // skipped above.
        if(!foundSubject){
            curName = proj.getSubject();
            target.addItem(curName);
            target.setSelectedItem(curName);
        }
    }
    
    /**
     * Updates the project with the values supplied by the user
     */
    private void updateProject(){
        // All six fields are written back as they are: weighting and due date go to the project as
        // raw text.
        proj.setName(txtPName.getText());
        // The subject combo is editable, so the selected item may be text the user typed rather
        // than an existing subject name.
        proj.setSubject((String)cmbSubject.getSelectedItem());
        proj.setWeighting(txtWeighting.getText());
        proj.setDueDate(txtDueDate.getText());
        proj.setStatus(cmbClass.getSelectedIndex());
        proj.setNotes(txtNotes.getText());
    }
    
    /**
     * Performs any closing actions on the window
     */
    private void closeWindow(){
        // Saving happens before refreshing, so the stored projects include this edit by the time
        // the main list is rebuilt. Disposing comes last and closes only this form.
        backend.saveProjects();
        backend.refreshProjects();
        dispose();
    }
    
    /**
     * Done is the only path that applies edits. Closing the frame by its title bar uses JFrame's
     * default hide-on-close, which neither updates nor saves the project.
     */
    private class DoneListener implements ActionListener{
        public void actionPerformed(ActionEvent e){
            updateProject();
            closeWindow();
        }
    }
}
