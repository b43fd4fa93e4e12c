package com.evneria.india.util.recyclerview;

/**
 * Grid divider support: view holders implement Divided to say their item is separated from its
 * neighbours by a divider.
 */
public class GridItemDividerDecoration {

    /**
     * Marker for view holders whose items are divided.
     */
    public interface Divided {
    }
}
