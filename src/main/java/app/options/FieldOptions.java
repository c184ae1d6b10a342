package app.options;

import errors.CodedException;

/**
 * 字段描述信息
 */
public final class FieldOptions extends BaseOptions {

    public FieldOptions() {}

    /**
     * 初始化
     *
     * @param options 配置值
     */
    public FieldOptions(int options) throws CodedException {
        super(options);
    }

    /**
     * Only bits inside this mask pass validateBits; any other bit is rejected with code 103.
     */
    @Override
    public int getValidMask() {
        return 7680;
    }
}
