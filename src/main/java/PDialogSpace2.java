/*
 * Shows a start dialog with the game's instructions in a scroll pane and a Start button, placed by
 * absolute bounds because the layout is null. Pressing Start and closing the window both hide the
 * dialog and start the two game canvases held by the owning SpaceBomber2, so play begins only once
 * the player leaves the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class PDialogSpace2 extends JDialog implements ActionListener, WindowListener{

	JLabel infoLabel;
	JButton but;
	JLabel blankLabel;
	JTextArea ta;
	JScrollPane sp;
	SpaceBomber2 pt;
	private static final long serialVersionUID = -7036220819642436200L;

	public PDialogSpace2(SpaceBomber2 pt) {
		// The owner is a fresh JFrame that is never shown, not the applet's window.
		super(new JFrame());
		setTitle("SpaceBomber 2");
		this.pt = pt;
		setSize(360, 360);
		setLayout(null);
		blankLabel = new JLabel("");
		but = new JButton("Start");
		ta = new JTextArea("Space Bomber 3D for 2 players\n");
		ta.append("(c) Nova Works 2003\n");
		ta.append("You fly through space and have to\n");
		ta.append("bomb asteroids. \n");

		ta.append("Player 1: Move your spacecraft with the cursor keys.  \n");
		ta.append("Press DELETE to shoot. \n");
		ta.append("Player 2: Move your spacecraft with s-y-x-c.  \n");
		ta.append("Press a to shoot. ENTER to restart. \n");
		ta.append("http://www.novaworks.example");
		sp = new JScrollPane(ta);
		add(sp);
		add(but);
		add(blankLabel);
		// With a null layout a component without bounds has zero size, so blankLabel takes up no
		// space.
		sp.setBounds(10, 30, 280, 200);
		but.setBounds(10, 240, 100, 27);
		but.addActionListener(this);
		addWindowListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == but) {
			setVisible(false);
			pt.sc.start();
			pt.scz.start();
		}
	}

	@Override
	public void windowActivated(WindowEvent e) {
	}

	@Override
	public void windowClosed(WindowEvent e) {
	}

	@Override
	public void windowClosing(WindowEvent e) {
		// Closing is treated as pressing Start; without it, dismissing the window would leave both
		// canvases unstarted.
		setVisible(false);
		pt.sc.start();
		pt.scz.start();
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
	}

	@Override
	public void windowIconified(WindowEvent e) {
	}

	@Override
	public void windowOpened(WindowEvent e) {
	}

}
