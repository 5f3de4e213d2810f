/*
 * An abstract type with three shared constant instances whose returnNumber gives 0, 1 and 2. These
 * values equal GlideUtil's CENTER_CROP, CIRCLE_CROP and FIT_CENTER codes.
 */
package cn.ixvavia.util;

public abstract class GlideConfig {
    /**
     * Each constant supplies its own fixed code through this method instead of through a field.
     */
    public abstract int returnNumber();

    protected void chooseType() {
        switch (returnNumber()) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * Anonymous subclasses, so each constant is a singleton told apart only by its returnNumber
     * value.
     */
    public static final GlideConfig CENTER_CROP = new GlideConfig() {
        @Override
        public int returnNumber() {
            return 0;
        }

    };

    public static final GlideConfig CIRCLE_CROP = new GlideConfig() {
        @Override
        public int returnNumber() {
            return 1;
        }
    };


    public static final GlideConfig FIT_CENTER = new GlideConfig() {
        @Override
        public int returnNumber() {
            return 2;
        }
    };

}
