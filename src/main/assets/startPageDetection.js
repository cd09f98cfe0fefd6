window.honeyNative.run('detectPages', { dac: $dac, store: $store, shopifyStore: $shopifyStore, recipe: $recipe });
