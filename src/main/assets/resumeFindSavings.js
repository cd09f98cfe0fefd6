window.honeyNative.run('resumeFindSavings', { coupons: $coupons, dac: $dac, initialState: $initialState, shopifyStore: $shopifyStore, store: $store });
