/*
 * The two stages of a talk: applying for it, then talking.
 */
package unnamed;

public enum VisualTalkPhase {
    APPLYING,TALKING
}
