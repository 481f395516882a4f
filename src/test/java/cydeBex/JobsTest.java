/*
 * Runs the program end to end on its data files: each test starts with no files, builds a manager
 * and window joined as main does, drives the window by finding components by type and label and
 * sending events on the event thread, then reads what was saved back through a new PO_Manager,
 * which rereads the files. Windows left open are disposed after each test.
 */
package cydeBex;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import projectOrganiser.PO_Manager;
import projectOrganiser.Project;
import projectOrganiser.Subject;

/**
 * Drives the program's windows on data files in the working directory, as PO_Window.main joins
 * them, and reads what they saved back through a new PO_Manager.
 */
public class JobsTest{
    /**
     * Set by start and searched by press and rows, so a test must call start before either.
     */
    private PO_Window window;
    
    @Before
    public void clearFiles(){
        // A new PO_Manager reads a missing file as an empty list, so each test begins with no
        // projects, subjects or saved settings.
        new File("JavaProjects").delete();
        new File("JavaSubjects").delete();
        new File("JavaSettings").delete();
    }
    
    @After
    public void closeWindows(){
        // Disposed windows stop being displayable, which openWindow checks, so a window left by
        // one test is never taken by the next.
        Window[] all = Window.getWindows();
        for(int i = 0; i < all.length; i++)
            all[i].dispose();
    }
    
    /**
     * Starts the program on the saved files, as main does
     */
    private PO_Window start() throws Exception{
        PO_Manager manager = new PO_Manager();
        window = new PO_Window(manager);
        // Joined last, as the manager hands edits on to its frontend, which is null until this
        // call.
        manager.setFrontend(window);
        return window;
    }
    
    /**
     * Saves subjects "Shown" and "Hidden" with one project each, and one project of a subject
     * that does not exist
     */
    private void saveSample() throws Exception{
        PO_Manager m = new PO_Manager();
        m.addSubject().setName("Shown");
        Subject hidden = m.addSubject();
        hidden.setName("Hidden");
        hidden.setVisible(false);
        m.addProject().setSubject("Shown");
        m.addProject().setSubject("Hidden");
        // No subject of this name is saved, so this project has no known subject.
        m.addProject().setSubject("Gone");
        m.saveProjects();
        m.saveSubjects();
    }
    
    /**
     * Collects the components of a type in the tree, in order, whose label is text (any if null)
     */
    private static ArrayList findAll(Container c, Class type, String text){
        ArrayList found = new ArrayList();
        Component[] children = c.getComponents();
        for(int i = 0; i < children.length; i++){
            Component child = children[i];
            // Only AWT Buttons and Swing buttons have a label here; other components keep null and
            // match only when text is null.
            String label = null;
            if(child instanceof Button)
                label = ((Button)child).getLabel();
            else if(child instanceof AbstractButton)
                label = ((AbstractButton)child).getText();
            // A parent is added before its children and siblings in order, so tests can pick
            // components by index.
            if(type.isInstance(child) && (text == null || text.equals(label)))
                found.add(child);
            if(child instanceof Container)
                found.addAll(findAll((Container)child, type, text));
        }
        return found;
    }
    
    private static Component find(Container c, Class type, String text){
        return (Component)findAll(c, type, text).get(0);
    }
    
    /**
     * The newest open window of a type
     */
    private static Window openWindow(Class type){
        Window[] all = Window.getWindows();
        // Goes from the end of the array and skips disposed windows.
        for(int i = all.length - 1; i >= 0; i--)
            if(type.isInstance(all[i]) && all[i].isDisplayable())
                return all[i];
        throw new AssertionError("No " + type.getName() + " open");
    }
    
    private void press(String label) throws Exception{
        final Button b = (Button)find(window, Button.class, label);
        // invokeAndWait lets the handler finish on the event thread before press returns and the
        // test checks.
        SwingUtilities.invokeAndWait(new Runnable(){
            public void run(){
                b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
            }
        });
    }
    
    private int rows(){
        return findAll(window, ProjectGUI.class, null).size();
    }
    
    @Test
    public void mainListShowsVisibleAndUnknownSubjectsOnly() throws Exception{
        saveSample();
        start();
        // Shown's project and Gone's are listed; Hidden's is not.
        assertEquals(2, rows());
    }
    
    @Test
    public void addedProjectIsSavedListedAndReopensWithItsClass() throws Exception{
        start();
        press("Add Project");
        Edit_Window edit = (Edit_Window)openWindow(Edit_Window.class);
        // Taken in tree order as name, due date and weighting, matching the checks below.
        ArrayList fields = findAll(edit, TextField.class, null);
        ((TextField)fields.get(0)).setText("Essay");
        ((TextField)fields.get(1)).setText("31/12/2030");
        ((TextField)fields.get(2)).setText("20");
        ArrayList combos = findAll(edit, JComboBox.class, null);
        ((JComboBox)combos.get(0)).setSelectedItem("Maths");
        ((JComboBox)combos.get(1)).setSelectedIndex(2);
        ((TextArea)find(edit, TextArea.class, null)).setText("Chapter one");
        ((AbstractButton)find(edit, AbstractButton.class, "Done")).doClick();
        assertEquals(1, rows());
        
        // A new manager rereads the files, so these checks prove that Done saved the project.
        Project saved = (Project)new PO_Manager().getProjectsIterator().next();
        assertEquals("Essay", saved.getName());
        assertEquals("Maths", saved.getSubject());
        assertEquals("31/12/2030", saved.getDueDateStr());
        assertEquals("20%", saved.getWeightingStr());
        assertEquals(2, saved.getStatus());
        assertEquals("Chapter one", saved.getNotes());
        
        // A click on the row reopens the project, and Done keeps its class
        final Component row = find(window, ProjectGUI.class, null);
        SwingUtilities.invokeAndWait(new Runnable(){
            public void run(){
                // One click at (5, 5) inside the row.
                row.dispatchEvent(new MouseEvent(row, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
            }
        });
        edit = (Edit_Window)openWindow(Edit_Window.class);
        assertEquals(2, ((JComboBox)findAll(edit, JComboBox.class, null).get(1)).getSelectedIndex());
        ((AbstractButton)find(edit, AbstractButton.class, "Done")).doClick();
        // Pressing Done again writes the status shown, which is still 2.
        assertEquals(2, ((Project)new PO_Manager().getProjectsIterator().next()).getStatus());
    }
    
    @Test
    public void addedSubjectIsSavedWithItsNameAndColour() throws Exception{
        start();
        press("Add Subject");
        SubjectEditWindow edit = (SubjectEditWindow)openWindow(SubjectEditWindow.class);
        ((JTextField)find(edit, JTextField.class, null)).setText("Maths");
        ArrayList sliders = findAll(edit, JSlider.class, null);
        ((JSlider)sliders.get(0)).setValue(200);
        ((JSlider)sliders.get(1)).setValue(100);
        ((JSlider)sliders.get(2)).setValue(0);
        ((AbstractButton)find(edit, AbstractButton.class, "OK")).doClick();
        
        Subject saved = new PO_Manager().findSubject("Maths");
        assertEquals(new Color(200, 100, 0), saved.getColour());
    }
    
    @Test
    public void subjectsWindowHidesAndDeletes() throws Exception{
        saveSample();
        start();
        press("Subjects");
        SubjectWindow subjects = (SubjectWindow)openWindow(SubjectWindow.class);
        ((AbstractButton)find(subjects, AbstractButton.class, "Visible")).doClick();
        assertEquals(1, rows());
        
        // The deleted subject's project shows again, grey, as one of no known subject
        ((AbstractButton)find(subjects, AbstractButton.class, "Delete")).doClick();
        // Shown's project now counts as one of no known subject, so it joins Gone's: two rows.
        assertEquals(2, rows());
        PO_Manager saved = new PO_Manager();
        assertNull(saved.findSubject("Shown"));
        assertNotNull(saved.findSubject("Hidden"));
    }
    
    @Test
    public void timeStyleIsSavedAndReadByANewWindow() throws Exception{
        start();
        // The items of a JMenu sit in its popup menu, not among its components, so the search goes
        // there.
        JMenu styles = (JMenu)find(new Menu(window), JMenu.class, "Time Styles");
        ((AbstractButton)find(styles.getPopupMenu(), AbstractButton.class, "Days only")).doClick();
        window.dispose();
        // A second start builds a fresh manager and window, so the mode can only come back from
        // what was saved.
        assertEquals(PO_Window.DATE_DISP_DAYS, start().getDateDisplayMode());
    }
    
    @Test
    public void channelAddKeepsEachChannelWithinRange(){
        // 250 + 25 clamps to 255 while 10 and 100 rise to 35 and 125; below, 10 - 25 clamps to 0.
        assertEquals(new Color(255, 35, 125), ColorUtil.ChannelAdd(new Color(250, 10, 100), 25));
        assertEquals(new Color(225, 0, 75), ColorUtil.ChannelAdd(new Color(250, 10, 100), -25));
    }
}
