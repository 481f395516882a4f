package cydeBex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import projectOrganiser.Subject;

public class SubjectEditWindow extends JFrame {

  private static final long serialVersionUID = -9137411639202163500L;
  private static final int COLOURPANEL_BORDER = 2;
  private PO_Window backend;
  private Subject subject;
  private JPanel colourPanel;
  private JPanel basePanel;
  private JPanel namePanel;
  private JPanel donePanel;
  private Label lblName;
  private JTextField txtName;
  private Label lblSubColour;
  private JPanel shpColour;
  private JPanel panRed;
  private JPanel panGreen;
  private JPanel panBlue;
  private JSlider sldRed;
  private JSlider sldGreen;
  private JSlider sldBlue;
  private JButton cmdDone;
  
  public SubjectEditWindow(Subject s, PO_Window backend) {
    // constructor method
    super();
    this.backend = backend;
    subject = s;
    basePanel = new JPanel();
    basePanel.setLayout(new BoxLayout(basePanel,BoxLayout.Y_AXIS));
    basePanel.setPreferredSize(new Dimension(150,200));
    namePanel = new JPanel(new GridLayout(2,2));
    colourPanel = new JPanel(new GridLayout(1,3));
    donePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    //create the naming section
    lblName = new Label("Name:");
    txtName = new JTextField();
    txtName.setText(subject.getName());
    lblSubColour = new Label("Colour:");
    shpColour = new JPanel();
    namePanel.add(lblName);
    namePanel.add(txtName);
    namePanel.add(lblSubColour);
    namePanel.add(shpColour);
    //create the colour sliders and make sure they're all in line
    panRed = new JPanel();
    panGreen = new JPanel();
    panBlue = new JPanel();
    panRed.setLayout(new BoxLayout(panRed,BoxLayout.Y_AXIS));
    panGreen.setLayout(new BoxLayout(panGreen,BoxLayout.Y_AXIS));
    panBlue.setLayout(new BoxLayout(panBlue,BoxLayout.Y_AXIS));
    // All three sliders must exist before any SliderChangeHandler is built. Its constructor calls
    // updateColour, which reads every slider, and shpColour must also exist by then. The 0 to 255
    // range matches a Color component, and each slider starts at the subject's current value.
    sldRed = new JSlider(JSlider.VERTICAL, 0, 255, subject.getColour().getRed());
    sldGreen = new JSlider(JSlider.VERTICAL, 0, 255, subject.getColour().getGreen());
    sldBlue = new JSlider(JSlider.VERTICAL, 0, 255, subject.getColour().getBlue());
    // create the event handlers for each slider
    sldRed.addChangeListener(new SliderChangeHandler(sldRed, panRed, SliderChangeHandler.RED));
    sldGreen.addChangeListener(new SliderChangeHandler(sldGreen, panGreen, SliderChangeHandler.GREEN));
    sldBlue.addChangeListener(new SliderChangeHandler(sldBlue, panBlue, SliderChangeHandler.BLUE));
    // put the colours together
    panRed.add(sldRed);
    panGreen.add(sldGreen);
    panBlue.add(sldBlue);
    colourPanel.add(panRed);
    colourPanel.add(panGreen);
    colourPanel.add(panBlue);
    colourPanel.setBorder(BorderFactory.createEtchedBorder());
    updateColour();
    // create the OK button
    cmdDone = new JButton("OK");
    cmdDone.addActionListener(new DoneListener(this));
    donePanel.add(cmdDone);
    // now lay out the different panels
    basePanel.add(namePanel);
    basePanel.add(colourPanel);
    basePanel.add(donePanel);
    getContentPane().add(basePanel);
    setTitle("Subject");
    pack();
    setVisible(true);    
  }
  
  /**
   * Called from every slider change, so the chip always shows the combined value of all three
   * sliders.
   */
  private void updateColour() {
    // this method will update the colour chip with the current colour
    Color c = new Color(sldRed.getValue(), sldGreen.getValue(), sldBlue.getValue());
    shpColour.setBackground(c);
  }

  private class SliderChangeHandler implements ChangeListener {
    // this event handler takes care of the sliders being moved
    // it has three channels (effectively the same handler loaded three times)
    // but needs the ability to tell which slider is sending the event!
    // that's the ability this class provides
    public final static int RED = 0;
    public final static int GREEN = 1;
    public final static int BLUE = 2;
    private JSlider s; // the slider whose value this handler reads
    private JPanel c; // the panel whose background shows this slider's channel
    private int index; // the index of the colour channel in the int array
    
    /**
     * channelIndex picks which component of the panel colour takes the slider value (RED, GREEN or
     * BLUE). The constructor paints its panel at once, so each panel matches its slider before any
     * move.
     */
    public SliderChangeHandler(JSlider slider, JPanel container, int channelIndex) {
      s = slider;
      c = container;
      index = channelIndex;
      if (index > 3) {
        index = 3;
      }
      if (index < 0) {
        index = 0;
      }
      stateChanged(new ChangeEvent(this)); // set the panel colour when created
    }
    
    /**
     * Only this handler's channel is filled and the others stay 0, so each panel shows a pure
     * channel. For example, the green slider at 180 gives (0, 180, 0).
     */
    public void stateChanged(ChangeEvent e) {
      // this method shows the slider's value as its panel's colour
      int[] arr = new int[3];
      arr[index] = s.getValue();
      c.setBackground(new Color(arr[0], arr[1], arr[2])); // set the background colour of the panel
      updateColour(); // update colour chip
    }
  }
  
  private class DoneListener implements ActionListener {
    // this event handler takes care of the OK button
    private JFrame owner;
    
    public DoneListener(JFrame owner) {
      this.owner = owner;
    }
    
    public void actionPerformed(ActionEvent e) {
      // first copy the values
      subject.setName(txtName.getText()); 
      // Name and colour reach the subject only when OK is pressed; closing the window any other
      // way leaves it unchanged. The colour is read back from the chip, which updateColour keeps
      // in step with the sliders.
      subject.setColour(shpColour.getBackground());
      // The change is saved first, then the project view is redrawn with the new name and colour.
      backend.saveSubjects();
      backend.refreshProjects();
      owner.dispose(); // disposes THIS window
    }
    
  }
  
}
