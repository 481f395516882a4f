package cydeBex;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class PostFileFilter extends FileFilter{

    public static final String EXTENSION = ".post";
    
    /**
     * Returns wheter a file is allowed to be given to the file selection dialog
     * or not
     */
    public boolean accept(File f){
        // Directories pass so the user can browse into them. The check is case-sensitive, so
        // "x.POST" is hidden.
        if(f.getName().endsWith(EXTENSION) || f.isDirectory())
            return true;
        return false;
    }
    
    /**
     * Returns a human-readable description of the filter
     */
    public String getDescription(){
        return "Project Organiser Subject Transfer file";
    }
}
