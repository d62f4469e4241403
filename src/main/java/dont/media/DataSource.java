/*
 * Enumerates five places that loaded data can come from.
 */
package dont.media;

/**
 * 定义数据来源
 */
public enum DataSource {
    LOCAL,

    REMOTE,

    DATA_DISK_CACHE,

    RESOURCE_DISK_CACHE,

    MEMORY_CACHE,
}
