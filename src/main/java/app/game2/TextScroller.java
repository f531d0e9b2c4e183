/*
 * Draws one line of text in a panel and, when PlatformHelpers.viewHeight() exceeds the panel
 * width, scrolls it horizontally with pauses. State is static and shared across every call: the
 * text, scroll position, pause count, measured width and a finished flag. It restarts when new
 * text arrives or when reset is called.
 */
package app.game2;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.AppHelpers;
import app.game.GameHelper;

public class TextScroller
{
 public static String currentText = "";
 public static int scrollPos = 0;
 public static int pauseTicks = 0;
 public static int textWidth = 0;
 public static boolean finished = false;
  
  public static void scrollText(DrawCanvas canvas, String text, int x, int y, int width, int height, TextMetrics font)
  {
	  // Scroll state restarts when viewHeight no longer matches the measured text or the title
	  // differs from the text.
	  if ((PlatformHelpers.viewHeight() != Helpers.measureText(font, text))
			  		|| (!PlatformHelpers.equalsText(GameHelper.getTitle(), text)))
    {
      currentText = text;
      scrollPos = 0;
      textWidth = Helpers.measureText(font, text);
      finished = false;
      pauseTicks = 0;
    }
    AppHelpers.drawBackground(canvas, x, y, width, height);
    Helpers.prepare(canvas);
    ProxyHelper.drawPanel(canvas, x, y, width, height);
    
    int i;
    int align;
    // Wider content is left-aligned and shifted left by the current offset; narrower content is
    // centred at x + width/2.
    if (PlatformHelpers.viewHeight() > width)
    {
      i = x - CallDispatcher.getOffset();
      align = 0;
    }
    else
    {
      i = x + width / 2;
      align = 2;
    }
    GameHelper.drawLabel(font, canvas, text, i, y, align);
    ParcelHelpers.drawCursor(canvas);
    CallDispatcher.drawWrapped(canvas);
    ProxyHelper.drawFooter(canvas);
    
    int j = PlatformHelpers.viewHeight();
    if (j > width)
    {
      if (!GameState.isIdle())
      {
        // after a pause of 50 ticks, advance the scroll; wrap around once the end is reached
        if ((pauseTicks = GameState.getPauseTicks() + 1) > 50
            && (scrollPos = CallDispatcher.getOffset() + 1) >= j)
        {
          pauseTicks = 0;
          scrollPos = (-width + 30);
          finished = true;
        }
      }
      else
      {
        int offset = CallDispatcher.getOffset();
        if (offset < 0) {
          // Shift binds looser than +, so this computes offset + ((width + offset) >> 1); width
          // 100 and offset -20 give 20.
          scrollPos = offset + (width + offset >> 1);
        }
        if (CallDispatcher.getOffset() > 0) {
          scrollPos = 0;
        }
        // At offset 0, the pause count must hit exactly 50 to clear finished.
        if (CallDispatcher.getOffset() == 0 && (pauseTicks = GameState.getPauseTicks() + 1) == 50)
        {
          pauseTicks = 0;
          finished = false;
        }
      }
    }
  }
  
  public static void reset()
  {
    // currentText and textWidth are left as they are.
    scrollPos = 0;
    pauseTicks = 0;
    finished = false;
  }
}
