import com.obdador.kawit.DeployUpdate;

/** Brings the remote file (args[1]) over the local one (args[0]). */
public class DeployUpdateExample {
    public static void main(String[] args) {
        new DeployUpdate(args[0], args[1]).start();
    }
}
