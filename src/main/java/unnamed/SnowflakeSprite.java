/*
 * Snowflake entity that waits a set number of updates, then falls by its velocity while swaying
 * left and right around its start x, and returns to its start with a new random image once it
 * passes the floor. Its images are shared by all instances and loaded on first construction.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SnowflakeSprite extends Entity {
   private static Image[] snowImages = null;
   private int state;
   private int velocityX;
   private int velocityY;
   private int swayRange;
   private int originX;
   private int originY;
   private int maxVelocityX;
   private int delayFrames = 0;
   private int imageIndex;
   private int swayDirection;

   public SnowflakeSprite(final int x, final int y, final int swayRange, final int initialVelocityX, final int velocityY, final int delayFrames, final int imageIndex) {
      super.x = x;
      // Every flake starts at -10, above the top edge, which is also where reset puts it.
      super.y = -10;
      this.originX = x;
      this.originY = -10;
      this.swayRange = swayRange;
      this.velocityX = 2;
      this.velocityY = velocityY;
      this.state = 2;
      this.maxVelocityX = 2;
      this.swayDirection = 1;
      this.delayFrames = delayFrames;
      this.imageIndex = imageIndex;

      try {
         if(snowImages == null) {
            snowImages = new Image[4];

            for(int i = 0; i < snowImages.length; ++i) {
               snowImages[i] = Image.createImage("/fl" + i + ".png");
            }
         }
      } catch (Exception e) {
         System.out.println("Error load snow ");
      }

   }

   public final void paint(final Graphics graphics) {
      graphics.drawImage(snowImages[this.imageIndex], super.x, super.y, 33);
   }

   public final void update() {
      // While delayed the flake stays put, but the sway code below still runs and can change
      // velocityX.
      if(this.delayFrames > 0) {
         --this.delayFrames;
      } else {
         super.x += this.velocityX;
         super.y += this.velocityY;
      }

      switch(this.state) {
      case 2:
         try {
            // Past GameFlow.floorY the flake restarts and skips the sway step for this update.
            if(super.y > GameFlow.floorY) {
               this.reset();
               return;
            }

            // Accelerate towards the current sway side, turn around past the sway range
            if(this.swayDirection == 1) {
               // With maxVelocityX 2, a turn steps velocityX through 2, 1, 0, -1, -2, changing
               // only on even sharedFrameCount values, so the flake drifts past the boundary
               // before heading back; the boundary is tested only at full speed.
               if(this.velocityX < this.maxVelocityX) {
                  if(GiftGame.sharedFrameCount % 2 == 0) {
                     ++this.velocityX;
                  }
               } else if(super.x > this.originX + this.swayRange) {
                  this.swayDirection = -1;
               }
            } else if(this.swayDirection == -1) {
               if(this.velocityX > -this.maxVelocityX) {
                  if(GiftGame.sharedFrameCount % 2 == 0) {
                     --this.velocityX;
                  }
               } else if(super.x < this.originX - this.swayRange) {
                  this.swayDirection = 1;
               }
            }
         } catch (Exception e) {
         }
      }

   }

   public final void reset() {
      super.y = this.originY;
      super.x = this.originX;
      this.velocityX = this.maxVelocityX;
      Random random = new Random();
      random.setSeed(System.currentTimeMillis() + this.imageIndex * 10);
      // nextInt() % 3 lies between -2 and 2 before GiftGame.abs is applied; for example -7 % 3
      // gives -1.
      this.imageIndex = GiftGame.abs(random.nextInt() % 3);
   }
}
