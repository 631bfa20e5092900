// Stand-in for the NGA ad SDK: answers of a insert ad.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
