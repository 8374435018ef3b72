package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK (cn.sharesdk), which no registry here serves: a share target by name, and
 * the parameters a share to it carries.
 */
public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        private String imagePath;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
