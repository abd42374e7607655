/*
 * Packs the window first, making it displayable, then creates an 800x600 image.
 */
import java.awt.Image;

import javax.swing.JFrame;

class ImageFrameSpaceBomber2 extends JFrame{

	Image img;
	private static final long serialVersionUID = -6429567907409079149L;

	public ImageFrameSpaceBomber2() {
		pack();

		img = createImage(800,600);

	}
	
	
}
