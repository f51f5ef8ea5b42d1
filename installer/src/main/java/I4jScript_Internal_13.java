/*
 * Decides whether an install action runs by reading the boolean installer variable
 * createDesktopLinkAction.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_13 extends Script {

    private static final long serialVersionUID = 1L;



    private boolean eval(InstallerContext context, final InstallAction actionInstance) throws Exception{

        return context.getBooleanVariable("createDesktopLinkAction");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        // Arguments must hold the context at index 0 and the action at index 1, or the casts
        // throw; the boolean result is wrapped as an object for the caller.
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction)arguments[1]));
    }
}
