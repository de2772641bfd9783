package com.talsalio.superior.ui.printer;

/**
 * ESC/POS command bytes shared as static arrays. Writing into one changes it for every later user,
 * so copy an array before modifying it.
 */
public class EscPosCommands {
    
    // Initialize printer
    public static final byte[] INIT = {0x1B, 0x40};
    
    // Line feed
    public static byte[] LINE_FEED = {0x0A};
    
    // Set font size
    public  static byte[] FONT_SIZE = {0x1B, 0x21, 0x00};
    
    // Set bar-code height
    public static byte[] BARCODE_HEIGHT = { 0x1D, 0x68, 0x64};
    
    // Select bar-code type
    public static byte[] BARCODE_TYPE = {0x1D, 0x6B, 0x02};
    
    public static byte[] NULL_BYTE = {0x00};
    
    // Select reel
    public static byte[] PANEL_SELECT = {0x1B, (byte) 0x63, 0x30, 2};
    
    // Feed and cut
    public static byte[] FEED_AND_CUT = {0x1D, (byte) 0x56, 66, 0x0};
    
    // Set code page
    public static byte[] CODE_PAGE = {0x1B, 0x74, 0x11};
    
    // Bitmap mode
    public static byte[] BITMAP_MODE = {0x1B, 0x2A, 0x21, (byte) 0x80, 0x0};
    
    // Line spacing
    public static byte[] LINE_SPACING_24 = {0x1B, 0x33, 0x18};
    public static byte[] LINE_SPACING_30 = {0x1B, 0x33, 0x1E};
    
    // Printer status words (DLE EOT n)
    public static byte[] STATUS_PRINTER = {0x10, 0x04, 1};
    /**
     * This one and the next two repeat STATUS_PRINTER with the final n set to 2, 3 and 4.
     */
    public static byte[] STATUS_OFFLINE = {0x10, 0x04, 2};
    public static byte[] STATUS_PAPER = {0x10, 0x04, 3};
    public static byte[] STATUS_ERROR = {0x10, 0x04, 4};

    // Character set command
    public static final byte[] CHARSET_SELECT = new byte[]{0x1B, 0x72, 0x00};
    
    // Select kanji mode
    public static final byte[] KANJI_MODE = new byte[]{0x1C, 0x21, 0x01, 0x1B, 0x21, 0x01};
    
    // Left align
    public static final byte[] ALIGN_LEFT = new byte[]{0x1B, 0x61, 0x00};
    
    // Right align
    public static final byte[] ALIGN_RIGHT = new byte[]{0x1B, 0x61, 0x02};
    
    // Center align
    public static final byte[] ALIGN_CENTER = new byte[]{0x1B, 0x61, 0x01};
    
    // Cancel bold mode
    public static final byte[] BOLD_OFF = new byte[]{0x1B, 0x45, 0x00};
    
    // Set tab positions
    public static final byte[] TAB_POSITIONS = new byte[]{0x1B, 0x44, 0x14, 0x1C, 0x00};
    /* ESC D nl ...nk NUL */
    public static final byte[] CLEAR_TABS = new byte[]{0x1B, 0x44, 0x00};

    public static final byte[] FEED_PAPER = new byte[]{0x1B,0x4A, 0x40};

    public static final byte[] QR_CODE = new byte[]{(byte) 0x1D, (byte) 0x28, (byte) 0x41};
}
