/*
 * Checks Project's text forms of due date and weighting, and its day count, against today's date.
 */
package projectOrganiser;

import static org.junit.Assert.*;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class ProjectTest{
    @Test
    public void dueDateRoundTripsAndIgnoresBadText(){
        Project p = new Project();
        p.setDueDate("05/03/2027");
        // Writing back the formatted text gives the same date.
        p.setDueDate(p.getDueDateStr());
        assertEquals("05/03/2027", p.getDueDateStr());
        p.setDueDate("abc");
        // Day 32 fails to parse as well, so the earlier date stays.
        p.setDueDate("32/01/2027");
        assertEquals("05/03/2027", p.getDueDateStr());
    }
    
    @Test
    public void weightingRoundTripsAndIgnoresBadText(){
        Project p = new Project();
        p.setWeighting("20");
        p.setWeighting(p.getWeightingStr());
        assertEquals("20%", p.getWeightingStr());
        p.setWeighting("abc");
        // After the percent sign is dropped, 2.5 is not a whole number, so 20 stays.
        p.setWeighting("2.5%");
        assertEquals("20%", p.getWeightingStr());
    }
    
    @Test
    public void daysToGoCountsCalendarDaysEitherSideOfToday(){
        DateTimeFormatter form = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        Project p = new Project();
        // A new project is due today, so no days remain.
        assertEquals(0, p.getDaysToGo());
        p.setDueDate(LocalDate.now().plusDays(10).format(form));
        assertEquals(10, p.getDaysToGo());
        p.setDueDate(LocalDate.now().minusDays(3).format(form));
        assertEquals(-3, p.getDaysToGo());
    }
}
