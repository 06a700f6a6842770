/*
 * Identifies one member by string id within the project id inherited from ProjectScopedBean.
 */
package unnamed;

public class MemberQuery extends ProjectScopedBean {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
