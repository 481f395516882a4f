package projectOrganiser;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

/**
 * One project: its name, the name of its subject, due date, weighting, status and notes.
 */
public class Project implements Serializable{
    private static final long serialVersionUID = 1L;
    
    /**
     * The form the Edit window shows and reads the due date in.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    
    private String name = "";
    private String subject = "";
    private LocalDate dueDate = LocalDate.now();
    private int weighting = 0;
    private int status = 0;     //Index into Edit_Window's classes
    private String notes = "";
    
    public String getName(){
        return name;
    }
    
    public void setName(String name){
        this.name = name;
    }
    
    public String getSubject(){
        return subject;
    }
    
    public void setSubject(String subject){
        this.subject = subject;
    }
    
    public String getNotes(){
        return notes;
    }
    
    public void setNotes(String notes){
        this.notes = notes;
    }
    
    public int getStatus(){
        return status;
    }
    
    public void setStatus(int status){
        this.status = status;
    }
    
    public String getDueDateStr(){
        return dueDate.format(DATE_FORMAT);
    }
    
    /**
     * Reads a dd/MM/yyyy date; text that is not a date leaves the date as it was
     */
    public void setDueDate(String date){
        try{
            dueDate = LocalDate.parse(date.trim(), DATE_FORMAT);
        }catch(DateTimeParseException e){}
    }
    
    public String getWeightingStr(){
        return weighting + "%";
    }
    
    /**
     * Takes "20" or "20%"; text that is not a whole number leaves the weighting as it was
     */
    public void setWeighting(String weighting){
        String number = weighting.trim();
        if(number.endsWith("%"))
            number = number.substring(0, number.length() - 1);
        try{
            this.weighting = Integer.parseInt(number.trim());
        }catch(NumberFormatException e){}
    }
    
    /**
     * Whole calendar days from today to the due date, negative once it is past
     */
    public int getDaysToGo(){
        return (int)ChronoUnit.DAYS.between(LocalDate.now(), dueDate);
    }
}
