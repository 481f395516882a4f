package cydeBex;

import java.awt.Color;

/**
 * Small sums on colours, used when drawing the project rows
 */
public class ColorUtil{
    /**
     * Returns the sum of the red, green and blue channels
     */
    public static int RGBSum(Color c){
        return c.getRed() + c.getGreen() + c.getBlue();
    }
    
    /**
     * Adds the amount to each channel, keeping each within 0 to 255
     */
    public static Color ChannelAdd(Color c, int amount){
        return new Color(clamp(c.getRed() + amount),
                         clamp(c.getGreen() + amount),
                         clamp(c.getBlue() + amount));
    }
    
    private static int clamp(int channel){
        return Math.max(0, Math.min(255, channel));
    }
}
