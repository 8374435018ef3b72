package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK (cn.sharesdk), which no registry here serves: a share target by name, and
 * the parameters a share to it carries. No platform is made here (OnekeyShare shares through the
 * system share sheet), so the parameters are not kept.
 */
public abstract class Platform {

    public abstract String getName();

    public static class ShareParams {

        public void setImagePath(String imagePath) {
        }
    }
}
