/*
 * Base bean holding the project id shared by the query beans that extend it.
 */
package unnamed;

public class ProjectScopedBean {
    private String projectId;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
