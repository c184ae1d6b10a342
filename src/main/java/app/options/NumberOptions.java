/*
 * Option bits for a number. The constructor sets bits 8 and 16 through setFlag, without
 * validation, so isCompact returns true until bit 8 is cleared.
 */
package app.options;

/**
 * 数据信息的记录类
 */
public final class NumberOptions extends BaseOptions {

    /**
     * 初始化方法
     */
    public NumberOptions() {
        this.setFlag(24, true);
    }

    /**
     * 获取掩码
     *
     * @return 掩码
     */
    @Override
    public int getValidMask() {
        return 61;
    }

    /**
     * 是否为紧凑格式
     *
     * @return 是否紧凑
     */
    public boolean isCompact() {
        return this.hasBits(8);
    }
}
