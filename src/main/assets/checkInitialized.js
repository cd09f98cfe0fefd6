typeof window.honeyNative !== 'undefined';
