/*
 * Objects with ready and flying flags; by default onSpawn sets both to true.
 */
package quamelor.cepa100.flying;

public interface Flyable {
    void setReady(boolean ready);

    boolean isReady();

    void setFlying(boolean flying);

    boolean isFlying();

    default void onSpawn() {
        setReady(true);
        setFlying(true);
    }
}
