package projectOrganiser;

/**
 * The calls a PO_Manager makes on the window that shows it.
 */
public interface PO_Frontend{
    void editProject(Project p);
    void editSubject(Subject s);
}
