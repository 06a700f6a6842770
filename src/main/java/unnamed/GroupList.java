/*
 * Holds a list of named groups, each pairing a name string with a list of string values. The data
 * is only read here: there are no setters or constructors, so the lists come from whatever code
 * writes the private fields. The Group2 getters call Filler methods before handing back a field,
 * so each read of a group also runs those calls.
 */
package unnamed;

import java.util.List;

class GroupList {
    /**
     * getGroups returns this same list object, so a caller that changes it changes this object's
     * groups; it is null until something assigns it.
     */
    private List<Group2> groups;

    public List<Group2> getGroups() {
        return groups;
    }

    /**
     * One named group. It is a static nested class, so its instances need no enclosing GroupList.
     */
    public static class Group2 {
        private String name;
        private List<String> values;

        public List<String> getValues() {
            // Each read of the values first runs this fixed sequence of Filler.pad and
            // Filler.padWith(0) calls; if any of them throws, the list is not returned.
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);

            // The field itself is returned, not a copy, so it may be null and changes made through
            // it reach this group.
            return values;
        }

        public String getName() {
            // The name is read into a local partway through these calls, so a change to the name
            // made by the Filler calls after that point would not show in the result.
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.padWith(0);
            Filler.pad();
            Filler.pad();
            String name1 = name;
            Filler.pad();
            Filler.padWith(0);
            Filler.padWith(0);
            Filler.pad();

            return name1;
        }
    }


}
