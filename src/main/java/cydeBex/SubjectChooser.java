package cydeBex;

import java.awt.Dimension;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import projectOrganiser.Subject;

public class SubjectChooser extends JDialog {

  private static final long serialVersionUID = -275048976179941665L;
  private String curSelection = "";
  private Label lblPrompt;
  private JComboBox cmbSubjects = new JComboBox();
  private JButton cmdOK;

  //constructor method
  public SubjectChooser(PO_Window backend) {
    super();
    // First create the components
    lblPrompt = new Label("Which subject would you like to export?");
    cmdOK = new JButton("Select");
    cmdOK.setEnabled(false);
    // Now create the listeners
    cmbSubjects.addActionListener(new ComboChangeListener());
    cmdOK.addActionListener(new SelectListener());

    // Now load the subjects into the combo
    Iterator i = backend.getBackend().getSubjectsIterator();
    // Adding the first name to the empty combo selects it and fires ComboChangeListener, so that
    // listener must be registered before this loop. With no subjects, Select stays disabled.
    while (i.hasNext()) {
      Subject curSub = (Subject) i.next();
      cmbSubjects.addItem(curSub.getName());
    }

    // Configure the dialog
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
    getContentPane().add(lblPrompt);
    getContentPane().add(cmbSubjects);
    getContentPane().add(cmdOK);
    setSize(new Dimension(200, 60));
    setTitle("Choose Subject");
    setLocationRelativeTo(backend); // centres over parent
    // Modal, so the caller's setVisible(true) blocks until SelectListener hides the dialog.
    setModal(true);
    pack();
  }

  /**
   * Stays "" if the dialog is closed without pressing Select.
   */
  public String getSelectedName() {
    return curSelection;
  }

  private class SelectListener implements ActionListener {
    // this action listener handles the OK button being pressed
    public void actionPerformed(ActionEvent e) {
      curSelection = (String) cmbSubjects.getSelectedItem();
      hide(); // close the window
    }
  }

  private class ComboChangeListener implements ActionListener {
    // this action listener handles the subject being changed
    // it is used to determine whether the OK button should be enabled
    // (it should be only if something is actually selected in the combobox)
    public void actionPerformed(ActionEvent e) {
      cmdOK.setEnabled(cmbSubjects.getSelectedIndex() > -1);
    }
  }
}
