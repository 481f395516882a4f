package cydeBex;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Contains the logic for reading and writing the settings
 * of the program.
 */
public class Settings{
    /**
     * Relative name, so the file is read and written in the working directory.
     */
    private static final String SETTINGS_FILE = "JavaSettings";     //The global settings file
    
    /**
     * Writes the current settings to file
     */
    public static void writeSettings(PO_Window backend) throws IOException{
        FileWriter fw = new FileWriter(SETTINGS_FILE);
        // write(int) stores the mode as one character, not as digits. read() returns that
        // character's code, or -1 for an empty file, and that value becomes the mode.
        try{
            fw.write(backend.getDateDisplayMode());
        }finally{
            fw.close();
        }
    }
    
    /**
     * Reads the settings from the file
     */
    public static void readSettings(PO_Window backend) throws IOException{
        FileReader fr = new FileReader(SETTINGS_FILE);
        try{
            backend.setDateDisplayMode(fr.read());
        }finally{
            fr.close();
        }
    }
}
