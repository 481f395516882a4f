/*
 * Builds the pop-up menu opened from the main window's menu button. Its entries hand import,
 * export and the about box off to the owning window, and a submenu offers three check items for
 * the date display style. Choosing a style stores the mode on the window, redraws the project list
 * and writes the settings file.
 */
package cydeBex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The Menu that pops up when the user selects the menu button
 */
public class Menu extends JPopupMenu{
    private PO_Window backend;  //The backend being changed
    private JMenuItem menImport;
    private JMenuItem menExport;
    private JMenuItem menAbout;
    private JMenu viewMenu;
    /**
     * The array is indexed by the date display constants 0, 1 and 2, so each check item's position
     * is the mode it selects.
     */
    private JCheckBoxMenuItem[] viewItems = new JCheckBoxMenuItem[3];   //Actually, the size is dependant on the number of check box items
    
    /**
     * Creates the menu and fills it with all the menu items
     */
    public Menu(PO_Window owner){
        backend = owner;
        menImport = new JMenuItem("Import Projects...");
        menExport = new JMenuItem("Export Projects...");
        menAbout = new JMenuItem("About...");
        menImport.addActionListener(new ImportListener());
        menExport.addActionListener(new ExportListener());
        menAbout.addActionListener(new AboutListener());
        
        //Populate display menu
        viewMenu = new JMenu("Time Styles");
        viewItems[PO_Window.DATE_DISP_DAYS] = new JCheckBoxMenuItem("Days only");
        viewItems[PO_Window.DATE_DISP_DAYS_WEEKS] = new JCheckBoxMenuItem("Days and Weeks");
        viewItems[PO_Window.DATE_DISP_WEEKS] = new JCheckBoxMenuItem("Weeks only if a week remains");

        // Checks the item for the current mode. A mode outside 0 to 2 makes this index throw, and
        // the menu button's listener catches that and prints it.
        viewItems[owner.getDateDisplayMode()].setState(true);

        // Each listener captures its own index as the mode. The items are not grouped, so checking
        // one does not uncheck the others, but a fresh Menu is built on every button press.
        for(int i = 0; i < viewItems.length; i++){
            viewItems[i].addActionListener(new ViewCheckListener(i, owner));
            viewMenu.add(viewItems[i]);
        }
        
        // A heavyweight pop-up lets the menu draw over the AWT buttons in the main window's button
        // bar.
        setLightWeightPopupEnabled(false);
        add(menImport);
        add(menExport);
        add(menAbout);
        add(viewMenu);
    }
    
    private class ImportListener implements ActionListener{
        public void actionPerformed(ActionEvent e){
            backend.importProjects();
        }
    }
    
    private class ExportListener implements ActionListener{
        public void actionPerformed(ActionEvent e){
            backend.exportProjects();
        }
    }
    
    private class AboutListener implements ActionListener{
        public void actionPerformed(ActionEvent e){
            new AboutBox();
        }
    }
    
    /**
     * Used to attach changes for the way the dates are viewed on screen
     */
    private class ViewCheckListener implements ActionListener{
        private int viewMode;
        private PO_Window owner;
        
        public ViewCheckListener(int viewMode, PO_Window owner){
            this.viewMode = viewMode;
            this.owner = owner;
        }
        
        public void actionPerformed(ActionEvent e){
            owner.setDateDisplayMode(viewMode);
            owner.refreshProjects();
            // A failed write is only printed; the new mode still applies for the rest of the
            // session.
            try{
                Settings.writeSettings(owner);
            }catch(Exception ex){
                System.out.println("Settings file could not be saved: " + ex.getMessage());
            }
        }
    }
}
