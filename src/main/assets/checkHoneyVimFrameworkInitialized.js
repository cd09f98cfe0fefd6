typeof window.honeyVim !== 'undefined';
