package rc;

public interface Callback {

    void invoke();
}
