// Stand-in for the NGA ad SDK: no network; every load is answered with a plain placeholder ad.
package cn.sirius.nga;

import cn.sirius.nga.properties.NGAdProperties;

public class NGASDK {
    public void loadAd(NGAdProperties<?> properties) {
        properties.load();
    }
}
