/*
 * Checks transfer files and saving through PO_Manager on the real data files, deleting them before
 * each test so each manager starts empty.
 */
package projectOrganiser;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import org.junit.Before;
import org.junit.Test;

/**
 * Works on the data files in the working directory, as the program does.
 */
public class PO_ManagerTest{
    @Before
    public void clearFiles(){
        new File("JavaProjects").delete();
        new File("JavaSubjects").delete();
    }
    
    private static int count(Iterator i){
        int n = 0;
        // Counts by advancing the iterator, so it is used up afterwards.
        for(; i.hasNext(); i.next())
            n++;
        return n;
    }
    
    @Test
    public void exportedSubjectArrivesWithOnlyItsProjects() throws Exception{
        PO_Manager from = new PO_Manager();
        from.addSubject().setName("Maths");
        from.addSubject().setName("Art");
        from.addProject().setSubject("Maths");
        from.addProject().setSubject("Maths");
        from.addProject().setSubject("Art");
        from.exportProjects("maths.post", "Maths");
        
        PO_Manager to = new PO_Manager();
        to.importProjects("maths.post");
        to.saveProjects();
        to.saveSubjects();
        PO_Manager saved = new PO_Manager();
        // Only Maths was exported, and only its two projects of the three.
        assertEquals(1, count(saved.getSubjectsIterator()));
        assertNotNull(saved.findSubject("Maths"));
        assertEquals(2, count(saved.getProjectsIterator()));
        
        // A subject already held is not added twice
        saved.importProjects("maths.post");
        assertEquals(1, count(saved.getSubjectsIterator()));
        // The subject is found by name and skipped, but projects are not matched, so both are
        // added again: 2 + 2 = 4.
        assertEquals(4, count(saved.getProjectsIterator()));
    }
    
    @Test
    public void fileThatIsNoTransferFileIsRefused() throws Exception{
        FileWriter fw = new FileWriter("bad.post");
        fw.write("not a transfer file");
        fw.close();
        PO_Manager m = new PO_Manager();
        try{
            // The ObjectInputStream constructor reads a stream header, which plain text lacks, so
            // the import throws before anything is added.
            m.importProjects("bad.post");
            fail();
        }catch(IOException e){}
        assertEquals(0, count(m.getProjectsIterator()));
    }
    
    @Test(expected = IOException.class)
    public void unwritableProjectsFileThrows() throws Exception{
        // A directory of that name reads as a missing file, so the manager starts empty, but it
        // cannot be opened for writing.
        new File("JavaProjects").mkdir();
        try{
            new PO_Manager().saveProjects();
        }finally{
            new File("JavaProjects").delete();
        }
    }
}
