/*
 * Santa entity whose images are shared by all instances and loaded on first construction. Update
 * advances the run frame on every call and the animal frame every fourth shared frame; paint draws
 * from those two counters.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SantaSprite extends Entity {
   private static Image santaImage = null;
   private static Image[] animalImages = null;
   private static Image[] runFrames;
   private int frame;

   public SantaSprite(final int x, final int y) {
      super.x = x;
      super.y = y;

      try {
         if(santaImage == null) {
            santaImage = Image.createImage("/santa.png");
         }

         if(animalImages == null) {
            animalImages = new Image[2];
            animalImages[0] = Image.createImage("/animal0.png");
            animalImages[1] = Image.createImage("/animal1.png");
         }

         if(runFrames == null) {
            runFrames = new Image[4];

            for(int i = 0; i < runFrames.length; ++i) {
               runFrames[i] = Image.createImage("/l" + i + ".png");
            }
         }
      } catch (Exception e) {
         System.out.println("Error load img in Santa");
      }

   }

   public final void paint(final Graphics graphics) {
      graphics.drawImage(santaImage, super.x, super.y, 20);
      // The animal sits just right of Santa's image, 5 pixels higher.
      graphics.drawImage(animalImages[super.animationFrame], super.x + santaImage.getWidth(), super.y - 5, 20);
      int frontLegX = 35 + santaImage.getWidth();
      // Anchor 33 is BOTTOM|HCENTER, so each run frame is centred on a point 39 pixels below
      // Santa's top; the 20 used above is TOP|LEFT.
      graphics.drawImage(runFrames[this.frame], frontLegX + super.x, super.y + 39, 33);
      graphics.drawImage(runFrames[this.frame], super.x + 18, super.y + 39, 33);
   }

   public final void update() {
      this.frame = (1 + this.frame) % 4;
      // Run frames cycle 0 to 3 on every update, while the animal toggles only when
      // sharedFrameCount is 0, 4, 8 and so on.
      if(GiftGame.sharedFrameCount % 4 == 0) {
         super.animationFrame = (1 + super.animationFrame) % 2;
      }

   }
}
