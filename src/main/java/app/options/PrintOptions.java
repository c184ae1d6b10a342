/*
 * Print settings: validated option bits plus maximum width, newline, indent and nesting level.
 * clone copies all of them.
 */
package app.options;

import errors.CodedException;

/**
 * 打印配置类
 */
public final class PrintOptions extends BaseOptions {

    /**
     * 最大宽度
     */
    public int maxWidth = 2048;
    /**
     * 换行字符
     */
    public String newline = "\n";
    /**
     * 缩进字符
     */
    public String indent = "  ";
    /**
     * 当前层级
     */
    public int level = 0;

    /**
     * 初始化方法
     */
    public PrintOptions() {
    }

    /**
     * 初始化方法
     */
    public PrintOptions(int bits) throws CodedException {
        super(bits);
    }


    @Override
    public int getValidMask() {
        // 13168 admits bits 16 and 256, which isQuoted and isMultiline test.
        return 13168;
    }

    /**
     * 是否多行
     *
     * @return true:多行|false:单行
     */
    public boolean isMultiline() {
        return this.hasBits(256);
    }

    /**
     * 是否加引号
     *
     * @return true:双引号|false:无引号
     */
    public boolean isQuoted() {
        return this.hasBits(16);
    }

    @Override
    public Object clone() {
        PrintOptions copy;
        try {
            // The copy goes through the validating constructor, so bits outside the mask, which
            // setFlag can set, make clone return null instead of throwing.
            copy = new PrintOptions(bits);
        } catch (CodedException e) {
            return null;
        }
        copy.level = level;
        copy.indent = indent;
        copy.newline = newline;
        copy.maxWidth = maxWidth;
        return copy;
    }
}
