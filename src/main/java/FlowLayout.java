/**
 * Lays out items from left to right (right to left in RTL containers),
 * starting a new row when the available width is used up.
 * Items get their preferred size, limited to the available width.
 */
public final class FlowLayout extends Layout {  
  /** Row alignment: 3 shifts a row by its leftover width, 4 centers it, other values leave it at the start. */
  private int alignment = 1;
  /**
   * When true, each finished row is widened by stretchRemaining so that its items fill the
   * available width.
   */
  private boolean stretch;
  private int margin = 0;
  	
  /**
   * Leaves the start alignment (1) and no stretching.
   */
  public FlowLayout() {  
  	}
 
  /**
   * Gives rows centered alignment (4).
   */
  public FlowLayout(int alignment) {
    this.alignment = 4;
    }
  
  /**
   * Walks the items in order and puts each one on the current row or starts a new row. When a row
   * closes it is aligned and then stretched. The last row is handled after the loop.
   */
  public final void layoutItems(Container c) {
    int currentX = c.getInsets().getSpacing(c.isRtl(), 1);
    // Width left for items is the layout width minus the gap and both side spacings; for example
    // 240 - 4 - 2 - 2 = 232.
    int availableWidth = c.getLayoutWidth() - c.getGap() - c.getInsets().getSpacing(c.isRtl(), 3) - currentX;
    boolean rtl = c.isRtl();
    if (rtl) {
      currentX += c.getGap();
      }
    // x where every row starts
    int xOffset = currentX;
    int currentY = c.getInsets().getSpacing(false, 0);
    int maxHeight = 0;
    int firstInLine = 0;
    int length = c.getItemCount();
    for (int i = 0; i < length; i++) {
      Item item;
	  item = c.getItem(i);
      Insets insets = item.getInsets();
      // The item's width is clipped to the available width less its own side margins, so an
      // over-wide item never exceeds the row.
      int adjustedWidth = availableWidth - (insets.getMargin(false, 1) + insets.getMargin(false, 3));
      item.setWidth(Math.min(adjustedWidth, item.getPreferredWidth()));
      item.setHeight(item.getPreferredHeight());
      // An item stays on this row if the row is still empty (currentX equals the start spacing) or
      // if its preferred width still ends within availableWidth. A too-wide item therefore sits
      // alone on a row instead of leaving an empty row.
      if ((currentX == c.getInsets().getSpacing(rtl, 1)) || ((currentX + item.getPreferredWidth()) <= availableWidth)) {
          int currentXOffset = currentX + insets.getMargin(false, 1);
          if (rtl) {
              // RTL mirrors the distance from the row start onto the right end. For example,
              // availableWidth 200, xOffset 10, currentXOffset 30 and width 50 give 200 + 10 - 20
              // - 50 = 140, clamped so it is not below the leading margin.
              item.setX(Math.max(availableWidth + xOffset - (currentXOffset - xOffset) - item.getPreferredWidth(), insets.getMargin(false, 1)));
          } else {
              item.setX(currentXOffset);
          }
          item.setY(currentY + insets.getMargin(item.isRtl(), 0));
          int itemWidth = item.getPreferredWidth();
          currentX = currentXOffset + (itemWidth + insets.getMargin(false, 3));
          // The row height is the tallest item plus its top (0) and bottom (2) margins.
          maxHeight = Math.max(maxHeight, item.getPreferredHeight()
		+ insets.getMargin(false, 0)
		+ insets.getMargin(false, 2));
      	} 
      else {
        // Closes the previous row, items firstInLine to i-1, with its unused width as leftover;
        // currentY is still that row's top here.
        alignItems(c, c.getInsets().getSpacing(rtl, 1), currentY, availableWidth - currentX, maxHeight, firstInLine, i);
        stretchRemaining(c, availableWidth, firstInLine, i);
        firstInLine = i;
        // The new row restarts at the row start plus this item's leading margin, below the closed
        // row.
        currentX = xOffset + insets.getMargin(false, 1);
        currentY += maxHeight;
        if (rtl) {
          item.setX(Math.max(availableWidth + xOffset - (currentX - xOffset) - item.getPreferredWidth(), insets.getMargin(false, 1)));
          } 
        else {
            item.setX(currentX);
          }
        item.setY(currentY + insets.getMargin(false, 0));
        maxHeight = item.getPreferredHeight() + insets.getMargin(false, 0) + insets.getMargin(false, 2);
        currentX += (item.getPreferredWidth() + insets.getMargin(false, 3));
      	}
    	}    
      // The final row is never closed inside the loop, so it is aligned and stretched here.
      alignItems(c, c.getInsets().getSpacing(c.isRtl(), 1), currentY, availableWidth - currentX, maxHeight, firstInLine, length);
      stretchRemaining(c, availableWidth, firstInLine, length);
  	}
 
  /**
   * Shares the row's free width among its n items: each gets w / n and the last also gets w % n.
   * For example, w = 23 and n = 3 give +7, +7 and +9, with left-to-right X shifts of 0, 7 and 14.
   */
  private void stretchRemaining(Container c, int availableWidth, int startIndex, int endIndex) {
    if (stretch) {
        int w = availableWidth;
        for (int i = startIndex; i < endIndex; i++) {
            w -= c.getItem(i).getWidth();
          }
        if ((w > 0) && ((endIndex - startIndex) > 0)) {
            int stretchSpace = (w / (endIndex - startIndex));
            int remainder = w % (endIndex - startIndex);
            remainder += stretchSpace;  
            // When w < n the share is 0, so the whole free width goes to the last item.
            if (stretchSpace > 0) {  
            	int offset = 0;
                boolean rtl = c.isRtl();
                for (int i = startIndex; i < (endIndex - 1); i++) {
                    Item item;
                    item = c.getItem(i);
                    item.setWidth(item.getWidth() + stretchSpace);
                    if (rtl) {
                    	// In RTL an item moves left by the total growth so far, including its own.
                    	offset += stretchSpace;
                      	item.setX(item.getX() - offset);
                    	} 
                    else {
                      	item.setX(item.getX() + offset);
                      	offset += stretchSpace;
                    	}
                	}
                Item item = c.getItem(endIndex - 1);
                if (rtl) {
                  item.setX(item.getX() - (offset + remainder));
                } 
                else {
                  item.setX(item.getX() + offset);
                  }
                item.setWidth(item.getWidth() + remainder);
                } 
            else {
                Item item = c.getItem(endIndex - 1);
                item.setWidth(item.getWidth() + remainder);
              }
          }
      }
  }

  /**
   * The shift starts from the passed spacing and adds the full leftover (3) or half of it (4,
   * subtracted in RTL); for example, leftover 40 moves the row by 20. Items as wide as the
   * container's inner width are not shifted. Every item's Y is reset to the row top plus its top
   * margin.
   */
  private void alignItems(Container c, int xOffset, int yOffset, int leftover, int height, int startIndex, int endIndex) {
      switch (alignment) {
          case 3:
              xOffset += leftover;
              break;
              
          case 4:
              if (c.isRtl()) {
                  xOffset -= (leftover / 2);
                } 
              else {
                  xOffset += (leftover / 2);
                }
              break;
          default:
              break;
        }
      int xPadding = c.getInsets().getTotal(1)
	+ c.getInsets().getTotal(3);
		
      for (int i = startIndex; i < endIndex; i++) {
        Item item = c.getItem(i);
        Insets insets = item.getInsets();
        if ((item.getWidth()
		+ insets.getMargin(false, 1) + insets.getMargin(
			false, 3)) < c
		.getWidth()
		- xPadding) {
          item.setX(item.getX() + xOffset);
        }
        item.setY(yOffset + item.getInsets().getMargin(false, 0));
      }
  }
  
  /**
   * Sums the item widths along a line. When the sum reaches the container width, a new line starts
   * with the current item. The height is the tallest item plus the height of each item that wraps.
   */
  public final Size preferredSize(Container c) {
    int containerWidth = c.getWidth();
    // An unmeasured container is measured before its items are sized.
    if (containerWidth == 0) {
        c.measure();
    }
    int maxLineWidth = 0;
    int preferredHeight = 0;
    int lineWidth = 0;
    int len = c.getItemCount();
    Insets insets = c.getInsets();
    int horizontalPadding = insets.getTotal(1) + insets.getTotal(3);
    for (int i = 0; i < len; i++) {
        Item item = c.getItem(i);
        preferredHeight = Math.max(preferredHeight, item.getPreferredHeight() + item.getInsets().getMargin(false, 0)
			+ item.getInsets().getMargin(false, 2));
        int iwidth = item.getPreferredWidth()
		+ item.getInsets().getMargin(false, 3)
		+ item.getInsets().getMargin(false, 1);
        lineWidth += iwidth;
        // Start a new line once the container width is reached
        if (containerWidth > horizontalPadding && lineWidth >= containerWidth && i > 0) {
            preferredHeight += item.getPreferredHeight() + item.getInsets().getMargin(false, 0)
				+ item.getInsets().getMargin(false, 2);
            maxLineWidth = Math.max(lineWidth, maxLineWidth);
            lineWidth = iwidth;
          } 
      }
    int max = Math.max(lineWidth, maxLineWidth);
    return new Size(max + c.getInsets().getSpacing(false, 1) + c.getInsets().getSpacing(false, 3),
                    preferredHeight + c.getInsets().getSpacing(false, 0) + c.getInsets().getSpacing(false, 2));
  }
    
  public final String toString() {
    return "FlowLayout";
  	}
   
  /**
   * Takes effect on the next layoutItems call.
   */
  public final void setStretch(boolean stretch) {
    this.stretch = stretch;
  	}
  
  /**
   * Layouts count as equal only if their alignment and stretch setting also match.
   */
  public final boolean equals(Object obj) {
    return (super.equals(obj) &&
            (((FlowLayout)obj).alignment == alignment) &&
            (((FlowLayout)obj).stretch == stretch));
  	}
	
  }
