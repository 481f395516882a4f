package cydeBex;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import projectOrganiser.Subject;

public class SubjectWindow extends JFrame {

  private JPanel basePanel;
  private JPanel firstRow;
  private JPanel secondRow;
  private JComboBox cmbSubjects;
  private JPanel panColour;
  private JButton cmdEdit;
  private JButton cmdDelete;
  private JCheckBox chkVisible;
  private PO_Window backend;
  private Subject curSubject;
  private boolean chkValue;

  public SubjectWindow(PO_Window backend) {
    //constructor method
    super();
    // initialise variables
    this.backend = backend;
    basePanel = new JPanel(new GridLayout(2,1));
    firstRow = new JPanel(new GridLayout(1,2));
    secondRow = new JPanel(new GridLayout(1,3));
    panColour = new JPanel();
    // now create the components
    this.backend = backend;
    cmbSubjects = new JComboBox();
    cmbSubjects.setEditable(false);
    cmbSubjects.addActionListener(new SelSubjectListener());
    panColour = new JPanel();
    firstRow.add(cmbSubjects);
    firstRow.add(panColour);
    cmdEdit = new JButton("Edit");
    cmdDelete = new JButton("Delete");
    chkVisible = new JCheckBox("Visible");
    cmdEdit.addActionListener(new EditListener());
    cmdDelete.addActionListener(new DeleteListener());
    chkVisible.addActionListener(new CheckListener());
    secondRow.add(cmdEdit);
    secondRow.add(cmdDelete);
    secondRow.add(chkVisible);
    // now finish laying out the window
    basePanel.add(firstRow);
    basePanel.add(secondRow);
    basePanel.setPreferredSize(new Dimension(250,50));
    getContentPane().add(basePanel);
    // Called after SelSubjectListener is registered, so selecting the first subject fills
    // curSubject, the colour panel and the checkbox.
    fillSubjectList();
    pack();
    setTitle("Subjects");
    setVisible(true);
  }
  
  private void fillSubjectList() {
    // this method will fill the subject combo box with all the subjects
    boolean hasItems = false;
    cmbSubjects.removeAllItems();
    Iterator i = backend.getBackend().getSubjectsIterator();
    while (i.hasNext()) {
      Subject curSub = (Subject) i.next();
      cmbSubjects.addItem(curSub.getName());
      hasItems = true;
    }
    // With no subjects nothing is selected and curSubject stays null, so Delete and Visible do
    // nothing and Edit only closes the window.
    if (hasItems) {
      cmbSubjects.setSelectedIndex(0);
    }
  }
  
  private void closeWindow() {
    // this is a convenience method
    this.dispose(); // close the frame
  }
  
  private class SelSubjectListener implements ActionListener {
    // this action listener is triggered when a subject is selected
    public void actionPerformed(ActionEvent e) {
      // The combo holds names only, so the name is mapped back to its Subject. Edit, Delete and
      // Visible act on the result.
      curSubject = backend.getBackend().findSubject((String)cmbSubjects.getSelectedItem());
      if (curSubject == null) {
        return; // check that it didn't return null
      }
      panColour.setBackground(curSubject.getColour());
      chkVisible.setSelected(curSubject.getVisible());
    }  
  }
  
  private class EditListener implements ActionListener {
    // this action listener handles the edit button being pressed
    public void actionPerformed(ActionEvent e) {
      if (curSubject != null) {
        backend.editSubject(curSubject);
      }
      // The window closes whether or not a subject was selected.
      closeWindow();
    }  
  }
  
  private class DeleteListener implements ActionListener {
    // this action listener handles the delete button being pressed
    public void actionPerformed(ActionEvent e) {
      if (curSubject != null) {
        backend.getBackend().deleteSubject(curSubject);
        // Refilling drops the deleted name. Reselecting the first remaining subject fires
        // SelSubjectListener, which moves curSubject off the deleted one.
        fillSubjectList();
        backend.saveSubjects();
        backend.refreshProjects();
      }
    }  
  }

  private class CheckListener implements ActionListener {
    // this action listener handles the visible checkbox being pressed
    public void actionPerformed(ActionEvent e) {
      if (curSubject != null) {
        // This flips the stored flag instead of reading the checkbox. It stays in step only
        // because SelSubjectListener sets the checkbox from that flag on every selection.
        curSubject.setVisible(!curSubject.getVisible());
        backend.refreshProjects();
      }
    }  
  }


}
