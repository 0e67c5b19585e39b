import com.obdador.kawit.DeployUpdate;

/** Brings the remote file (args[1]) over the local one (args[0]); exits 1 if that fails. */
public class DeployUpdateExample {
    public static void main(String[] args) {
        if (!new DeployUpdate(args[0], args[1]).start()) {
            System.exit(1);
        }
    }
}
