package state;

/** Holds one boolean state. */
public final class StateHolder {

    public boolean state;

    public void update(boolean state) {
        this.state = state;
    }
}
