window.honeyNative.run('findSavings', { coupons: $coupons, dac: $dac, initialState: $initialState, shopifyStore: $shopifyStore, store: $store });
