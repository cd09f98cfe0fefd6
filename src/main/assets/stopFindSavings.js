window.honeyNative.run('stopFindSavings', {});
