/*
 * Runs the main window and is the front end the back end reports to. It lists the back end's
 * projects as stacked panels with a button bar beneath them. The constructor sets the look and
 * feel, loads the date display mode from the settings file (falling back to days-and-weeks),
 * builds the list and shows the frame. Edit windows, menus and listeners call back into it to
 * save, import, export and redraw, and refreshProjects rebuilds the whole list each time rather
 * than updating single rows.
 */
package cydeBex;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

import projectOrganiser.PO_Frontend;
import projectOrganiser.PO_Manager;
import projectOrganiser.Project;
import projectOrganiser.Subject;

public class PO_Window extends JFrame implements PO_Frontend{
    public static final double VERSION = 1.1;
    
    /**
     * These date display modes are the check-item indices in Menu and the values written to the
     * settings file, so they must stay 0, 1 and 2.
     */
    public static final int DATE_DISP_DAYS = 0;
    public static final int DATE_DISP_DAYS_WEEKS = 1;
    public static final int DATE_DISP_WEEKS = 2;
    
    private PO_Manager backend;
    private JPanel basePanel;
    private int dispMode;
    
    /**
     * Creates the window
     */
    public PO_Window(PO_Manager backend){
        //Init GUI
        try{
            // If the system look and feel cannot be set, the failure is ignored and the default
            // look remains.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }catch(Exception e){}
        
        this.backend = backend;
        
        basePanel = new JPanel();
        basePanel.setLayout(new BoxLayout(basePanel, BoxLayout.Y_AXIS));
        this.getContentPane().add(basePanel);
        
        setTitle("Project Organiser");
        
        //Init variables from stored settings
        dispMode = DATE_DISP_DAYS_WEEKS;
        // The default mode is set before reading, so it stays when the settings file is missing or
        // unreadable. An empty file instead replaces it with -1, which is what read() returns at
        // end of stream.
        try{
            Settings.readSettings(this);
        }catch(Exception e){}
        
        // refreshProjects ends with pack(), which sizes the frame to the project rows before the
        // window is shown.
        refreshProjects();
        
        // Closing the main frame ends the program, whereas the about box only disposes itself.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setVisible(true);
    }
    
    /**
     * Starts the program: the back end, then the window on it
     */
    public static void main(String[] args) throws Exception{
        // The window needs the manager in its constructor, and the manager receives the window
        // afterwards, so the two must be linked in this order.
        PO_Manager manager = new PO_Manager();
        manager.setFrontend(new PO_Window(manager));
    }
    
    /**
     * Justifies the everlasting existance of JOptionPane
     * Displays a warning to the user
     */
    public static void errorMsg(String message){
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.PLAIN_MESSAGE);
    }
    
    /**
     * Displays a bloody stupid dialog box to ask the user to do something (yes/no)
     */
    public static boolean questionMsg(String message, String title){
        // Returns true only for Yes; choosing No or closing the dialog returns false.
        if(JOptionPane.showConfirmDialog(null,
                                         message,
                                         title,
                                         JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
            return true;
        return false;
    }
    
    /**
     * Refreshes the projects on the GUI
     */
    public void refreshProjects(){
        // Each call clears and rebuilds every row from the back end. This is how edits, imports
        // and display mode changes become visible.
        Iterator i = backend.getProjectsIterator();
        Subject curSubject;
        Project curProject;
        ProjectGUI curView;     //The GUI view of the current project
        basePanel.removeAll();
        
        while(i.hasNext()){
            curProject = (Project)i.next();
            // The subject is looked up by the project's subject name. A project whose subject
            // exists but is not visible is skipped.
            curSubject = backend.findSubject(curProject.getSubject());
            
            //Projects without a known subject are always shown
            if(curSubject == null || curSubject.getVisible()){
                curView = new ProjectGUI(curProject, this);
                basePanel.add(curView);
            }
        }
        // The button bar is added again last on every refresh so it stays below the rows, and
        // pack() then resizes the frame to the new row count.
        basePanel.add(new ButtonBar(this));
        pack();
    }
    
    /**
     * Creates a dialog edit a project
     */
    public void editProject(Project p){
        // The edit window saves and calls refreshProjects itself when Done is pressed.
        new Edit_Window(p, this);
    }
    
    /**
     * Creates a dialog to edit a subject
     */
    public void editSubject(Subject s){
        new SubjectEditWindow(s, this);
    }
    
    /**
     * Returns the back end the GUI is controlling
     */
    public PO_Manager getBackend(){
        return backend;
    }
    
    /**
     * Gets the way the dates are displayed
     */
    public int getDateDisplayMode(){
        return dispMode;
    }
    
    /**
     * Changes the way the dates are displayed
     */
    public void setDateDisplayMode(int mode){
        dispMode = mode;
    }
    
    /**
     * Saves the projects, showing any errors to the user
     */
    public void saveProjects(){
        // An IOException is reported through a yes/no prompt that offers the stack trace. Other
        // exceptions pass on to the caller.
        try{
            backend.saveProjects();
        }catch(IOException e){
            if(questionMsg("Your projects could not be saved due to a file access error.\nWould you like to see debugging information?", "File Error"))
                new DebugWindow(e);
        }
    }
    
    /**
     * Saves the subjects
     */
    public void saveSubjects(){
        try{
            backend.saveSubjects();
        }catch(IOException e){
            if(questionMsg("Your subjects could not be saved due to a file access error.\nWould you like to see debugging information?", "File Error"))
                new DebugWindow(e);
        }
    }
    
    /**
     * Asks which subject to export, then asks for a file path, and hands both to the back end.
     */
    public void exportProjects(){
        //First, ask what subject to export:
        SubjectChooser sc = new SubjectChooser(this);
        sc.show();
        // The selection is read right after show(). An empty name ends the export before any file
        // dialog opens.
        String subjectName = sc.getSelectedName();
        if(subjectName.length() == 0)
            return;
        
        try{
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new PostFileFilter());
            if(fc.showSaveDialog(this) ==  fc.APPROVE_OPTION){
                String path = fc.getSelectedFile().getPath();
                // The extension is added only when missing: choosing "notes" saves to
                // "notes.post", while "notes.post" is kept as it is.
                if(!path.endsWith(PostFileFilter.EXTENSION))
                    path += PostFileFilter.EXTENSION;
                backend.exportProjects(path, subjectName);
            }
        }catch(IOException e){
            if(questionMsg("There was file access error." +
                           "Please ensure you have the necessary privileges to wrtie to your chosen location. " +
                           "Would you like to see debugging information?",
                           "File Not Found"))
                new DebugWindow(e);
        }
        
    }
    
    /**
     * Unlike export, the chosen path is used unchanged. After a successful import, projects and
     * subjects are both saved and the list is redrawn; an exception at any step skips the steps
     * after it.
     */
    public void importProjects(){
        try{
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new PostFileFilter());
            if(fc.showOpenDialog(this) == fc.APPROVE_OPTION){
                String path = fc.getSelectedFile().getPath();
                backend.importProjects(path);
                saveProjects();
                saveSubjects();
                refreshProjects();
            }
        }catch(FileNotFoundException e){
            // FileNotFoundException is caught before IOException because it is a subclass of it.
            // The final Exception catch covers any other failure during the import.
            if(questionMsg("The file could not be opened from its current location. " +
                           "It may be possible to read the file if you move it to a different location and try again. " +
                           "Would you like to see debugging information?",
                           "File Not Found"))
                new DebugWindow(e);
        }catch(IOException e){
            if(questionMsg("The file could not be opened from its current location due to an access error. " +
                           "Would you like to see debugging information?",
                           "File Access Error"))
                new DebugWindow(e);
        }catch(Exception e){
            if(questionMsg("An unknown error occurred. Would you like to see debugging information?", "Unknown Error"))
                new DebugWindow(e);
        }
    }
    
    /**
     * Writes all the current settings to the settings file
     */
    public void saveSettings(){
        // A failed settings write is ignored without any message.
        try{
            Settings.writeSettings(this);
        }catch(IOException e){}
    }
    
    /**
     * Attempts to read all program settings from file
     */
    public void readSettings(){
        // A failed settings read is ignored, leaving the current display mode unchanged.
        try{
            Settings.readSettings(this);
        }catch(IOException e){}
    }
    
    /**
     * Creates the bar that houses all the buttons
     */
    private static class ButtonBar extends JPanel{
        /**
         * The preferred width equals ProjectGUI's row width, so the bar lines up with the project
         * rows.
         */
        public static final int PREF_WIDTH = 276;
        public static final int PREF_HEIGHT = 25;
        
        private JPanel subPanel;
        
        private Button cmdAddProject;
        private Button cmdAddSubject;
        private Button cmdManageSubjects;
        private Button cmdMenu;
        private Button cmdClose;
        
        /**
         * Because ButtonBar is a static nested class it has no implicit outer instance, so the
         * inner listeners reach the window through this field.
         */
        final PO_Window owner;
        
        public ButtonBar(PO_Window parent){
            owner = parent;
            // The 1 by 4 grid gives four equal cells: three buttons, then a sub-panel holding the
            // menu and close buttons side by side.
            this.setLayout(new GridLayout(1, 4));
            setPreferredSize(new Dimension(PREF_WIDTH, PREF_HEIGHT));
            
            cmdAddProject = new Button("Add Project");
            cmdAddSubject = new Button("Add Subject");
            cmdManageSubjects = new Button("Subjects");
            cmdMenu = new Button("V");
            cmdClose = new Button("X");
            
            //Set up fonts
            Font boldFont = new Font(Font.SANS_SERIF, Font.BOLD, 12);
            cmdMenu.setFont(boldFont);
            cmdClose.setFont(boldFont);
            
            //Set up the close and menu button
            subPanel = new JPanel(new GridLayout(1, 2));
            
            //Add action listeners to the buttons
            cmdAddProject.addActionListener(new AddProjectListener());
            cmdAddSubject.addActionListener(new AddSubjectListener());
            cmdManageSubjects.addActionListener(new ManageSubjectsListener(parent));
            cmdMenu.addActionListener(new MenuListener(parent));
            cmdClose.addActionListener(new CloseListener());
            
            //Add them in the right order
            this.add(cmdAddProject);
            this.add(cmdAddSubject);
            this.add(cmdManageSubjects);
            subPanel.add(cmdMenu);
            subPanel.add(cmdClose);
            this.add(subPanel);
        }
        
        private class AddProjectListener implements ActionListener{
            public void actionPerformed(ActionEvent e){
                // Both calls go to the PO_Manager, not to this window. The new project returned by
                // addProject is passed straight back to the manager for editing.
                owner.backend.editProject(owner.backend.addProject());
            }
        }
        
        private class AddSubjectListener implements ActionListener{
            public void actionPerformed(ActionEvent e){
                // In the same way, the new subject from addSubject is handed back to the manager's
                // editSubject.
                owner.backend.editSubject(owner.backend.addSubject());
            }
        }
        
        private class ManageSubjectsListener implements ActionListener{
            private PO_Window backend;
            
            public ManageSubjectsListener(PO_Window parent){
                backend = parent;
            }
            
            public void actionPerformed(ActionEvent e){
                new SubjectWindow(backend);
            }
        }
        
        private class MenuListener implements ActionListener{
            private PO_Window backend;
            
            public MenuListener(PO_Window backend){
                this.backend = backend;
            }
            
            public void actionPerformed(ActionEvent e){
                try{
                    // The cast holds because this listener is attached only to an AWT Button. The
                    // menu opens just below that button, at its height.
                    Button source = (Button)e.getSource();
                    Menu m = new Menu(backend);
                    m.show(source, 0, source.getHeight());
                }catch(Exception ex){
                    System.out.println("Error opening menu: " + ex.toString());
                }
            }
        }
        
        private class CloseListener implements ActionListener{
            public void actionPerformed(ActionEvent e){
                // Ends the JVM with status 0 without saving anything here. Only what earlier save
                // calls wrote persists.
                Runtime.getRuntime().exit(0);
            }
        }
    }
}
