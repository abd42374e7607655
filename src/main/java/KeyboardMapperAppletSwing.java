import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Key mapper shown before the game. It learns which key code types which character, so that
 * player 1 may steer with the letters l ä p ö, and getKeyCode gives that character once applyb
 * is set, in upper case as letter key codes are.
 */
class KeyboardMapperAppletSwing extends JPanel implements KeyListener, ActionListener {

	volatile boolean closed = false;
	boolean applyb = false;
	HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
	JTextArea ta;
	JTextField tf;
	JCheckBox cb;
	JButton but;
	private static final long serialVersionUID = 1L;

	public KeyboardMapperAppletSwing(SpaceBomber2 pt) {
		setLayout(null);
		ta = new JTextArea("Player 1 may steer with letter keys.\n");
		ta.append("Type the keys you want to use (l p \u00f6 \u00e4, say)\n");
		ta.append("into the field below, tick the box to apply\n");
		ta.append("them, and close.");
		ta.setEditable(false);
		tf = new JTextField();
		cb = new JCheckBox("Apply the keys");
		but = new JButton("Close");
		add(ta);
		add(tf);
		add(cb);
		add(but);
		ta.setBounds(10, 10, 380, 80);
		tf.setBounds(10, 100, 200, 25);
		cb.setBounds(10, 135, 200, 25);
		but.setBounds(10, 170, 100, 27);
		tf.addKeyListener(this);
		cb.addActionListener(this);
		but.addActionListener(this);
	}

	// A learnt code gives its character in upper case, as letter key codes are, every other code
	// stays as it is.
	public int getKeyCode(int k) {
		Integer c = map.get(k);
		return (c == null) ? k : c;
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyChar() != KeyEvent.CHAR_UNDEFINED)
			map.put(e.getKeyCode(), (int) Character.toUpperCase(e.getKeyChar()));
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cb)
			applyb = cb.isSelected();
		if (e.getSource() == but) {
			closed = true;
			setVisible(false);
		}
	}

}
