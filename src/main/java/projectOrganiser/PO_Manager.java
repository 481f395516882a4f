package projectOrganiser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the projects and subjects, reads and writes their files, and hands edits on to the front
 * end.
 */
public class PO_Manager{
    /**
     * Relative names, so the files sit in the working directory beside the settings file.
     */
    private static final String PROJECTS_FILE = "JavaProjects";
    private static final String SUBJECTS_FILE = "JavaSubjects";
    
    private ArrayList projects;
    private ArrayList subjects;
    private PO_Frontend frontend;
    
    /**
     * Creates the manager, loading the projects and subjects from their files
     */
    public PO_Manager() throws IOException, ClassNotFoundException{
        projects = readList(PROJECTS_FILE);
        subjects = readList(SUBJECTS_FILE);
    }
    
    /**
     * Reads a list written by writeList; a missing file gives an empty list
     */
    private static ArrayList readList(String path) throws IOException, ClassNotFoundException{
        ObjectInputStream in;
        try{
            in = new ObjectInputStream(new FileInputStream(path));
        }catch(FileNotFoundException e){
            return new ArrayList();
        }
        try{
            return (ArrayList)in.readObject();
        }finally{
            in.close();
        }
    }
    
    private static void writeList(String path, ArrayList list) throws IOException{
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
        try{
            out.writeObject(list);
        }finally{
            out.close();
        }
    }
    
    public void setFrontend(PO_Frontend frontend){
        this.frontend = frontend;
    }
    
    public void editProject(Project p){
        frontend.editProject(p);
    }
    
    public void editSubject(Subject s){
        frontend.editSubject(s);
    }
    
    public Iterator getProjectsIterator(){
        return projects.iterator();
    }
    
    public Iterator getSubjectsIterator(){
        return subjects.iterator();
    }
    
    /**
     * Returns the subject of that name, or null if there is none
     */
    public Subject findSubject(String name){
        Iterator i = subjects.iterator();
        while(i.hasNext()){
            Subject s = (Subject)i.next();
            if(s.getName().equals(name))
                return s;
        }
        return null;
    }
    
    public Project addProject(){
        Project p = new Project();
        projects.add(p);
        return p;
    }
    
    public Subject addSubject(){
        Subject s = new Subject();
        subjects.add(s);
        return s;
    }
    
    /**
     * Removes the subject; its projects stay
     */
    public void deleteSubject(Subject s){
        subjects.remove(s);
    }
    
    public void saveProjects() throws IOException{
        writeList(PROJECTS_FILE, projects);
    }
    
    public void saveSubjects() throws IOException{
        writeList(SUBJECTS_FILE, subjects);
    }
    
    /**
     * Writes the subject of that name and the list of its projects to a transfer file
     */
    public void exportProjects(String path, String subjectName) throws IOException{
        ArrayList subjectProjects = new ArrayList();
        Iterator i = projects.iterator();
        while(i.hasNext()){
            Project p = (Project)i.next();
            if(p.getSubject().equals(subjectName))
                subjectProjects.add(p);
        }
        
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
        try{
            out.writeObject(findSubject(subjectName));
            out.writeObject(subjectProjects);
        }finally{
            out.close();
        }
    }
    
    /**
     * Reads a transfer file, adding its subject unless one of that name exists, and its projects
     */
    public void importProjects(String path) throws IOException, ClassNotFoundException{
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
        try{
            Subject s = (Subject)in.readObject();
            ArrayList imported = (ArrayList)in.readObject();
            if(findSubject(s.getName()) == null)
                subjects.add(s);
            projects.addAll(imported);
        }finally{
            in.close();
        }
    }
}
